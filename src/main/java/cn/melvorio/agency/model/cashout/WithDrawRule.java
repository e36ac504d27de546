/*
 * Holds three withdrawal limits with getters and setters: the largest single withdrawal, the most
 * withdrawals in one day and the largest daily total; unlike Bill and Money it has no Parcelable
 * code.
 */
package cn.melvorio.agency.model.cashout;

/**
 * 提现规则
 */
public class WithDrawRule {
    /**
     * 每次提现最大额
     */
    private double maxAmountOfOneTimes;
    /**
     * 每天最多提现次数
     */
    private int maxWithdrawTimesOfOneDay;
    /**
     * 每天最大提现总额
     */
    private double totalAmountOfOneDay;

    public double getMaxAmountOfOneTimes() {
        return maxAmountOfOneTimes;
    }

    public void setMaxAmountOfOneTimes(double maxAmountOfOneTimes) {
        this.maxAmountOfOneTimes = maxAmountOfOneTimes;
    }

    /**
     * A count of withdrawals kept as an int, while both amount limits are doubles.
     */
    public int getMaxWithdrawTimesOfOneDay() {
        return maxWithdrawTimesOfOneDay;
    }

    public void setMaxWithdrawTimesOfOneDay(int maxWithdrawTimesOfOneDay) {
        this.maxWithdrawTimesOfOneDay = maxWithdrawTimesOfOneDay;
    }

    public double getTotalAmountOfOneDay() {
        return totalAmountOfOneDay;
    }

    public void setTotalAmountOfOneDay(double totalAmountOfOneDay) {
        this.totalAmountOfOneDay = totalAmountOfOneDay;
    }
}
