/*
 * Holds one withdrawal record: type, state and accountType strings, an amount, withdrawTime and
 * arrivalTime as longs, and bailNo. Nothing here enforces that arrivalTime comes after
 * withdrawTime.
 */
package cn.melvorio.agency.model.cashout;

/**
 * 提现详情
 */
public class BillRecordOut {
    private String type;
    private String state;
    private String accountType;
    /**
     * A double, so adding amounts can carry binary rounding error and should be rounded before
     * showing.
     */
    private double amount;
    private long withdrawTime;
    /**
     * 0 until set, and nothing in this class tells an unset time apart from a real value of 0.
     */
    private long arrivalTime;
    private String bailNo;

    public BillRecordOut() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(long withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getBailNo() {
        return bailNo;
    }

    public void setBailNo(String bailNo) {
        this.bailNo = bailNo;
    }
}
