/*
 * Holds one incoming payment record: bailName and bailNo, an amount, type and state strings, the
 * payee agency and payer names, and receiveTime as a long. It is a plain bean without logic.
 */
package cn.melvorio.agency.model.cashout;

/**
 * 收款详情
 */
public class BillRecordIn {
    private String bailName;
    /**
     * A double, so summed amounts can drift by binary rounding: 0.1 + 0.2 yields
     * 0.30000000000000004. Format to a fixed scale before display.
     */
    private double amount;
    private String type;
    /**
     * type and state are free strings, and no set of allowed values is enforced here.
     */
    private String state;
    private String payeeAgencyName;
    private String payUserName;
    /**
     * A raw long with no unit fixed by this class; it is 0 until set.
     */
    private long receiveTime;
    private String bailNo;

    public BillRecordIn() {
    }

    public String getBailName() {
        return bailName;
    }

    public void setBailName(String bailName) {
        this.bailName = bailName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public String getPayeeAgencyName() {
        return payeeAgencyName;
    }

    public void setPayeeAgencyName(String payeeAgencyName) {
        this.payeeAgencyName = payeeAgencyName;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getBailNo() {
        return bailNo;
    }

    public void setBailNo(String bailNo) {
        this.bailNo = bailNo;
    }
}
