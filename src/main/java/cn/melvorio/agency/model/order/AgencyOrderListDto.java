/*
 * Holds a subset of an order's data: its id, status, the group-leader and single flags, the total
 * money, and the same nested ActivityInOrder and StudentInOrder types that the detail DTO uses. It
 * parcels itself the same way as the detail DTO, with nested objects written through
 * writeParcelable and booleans as bytes, so the writer and the reader must stay aligned.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class AgencyOrderListDto implements Parcelable {
    /**
     * 订单id
     */
    private String id;
    /**
     * 是否是拼团团长
     */
    private boolean pinLeader;
    /**
     * 订单状态:1,待付款;2,已取消;3,待确认;4,未完成;5,申请退款;6,已退款;7,未退款
     */
    private int status;
    /**
     * May be null; it survives parcelling as null.
     */
    private ActivityInOrder target;
    private double totalMoney;
    private StudentInOrder user;

    /**
     * 是否是心动
     */
    private boolean single;

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPinLeader() {
        return pinLeader;
    }

    public void setPinLeader(boolean pinLeader) {
        this.pinLeader = pinLeader;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ActivityInOrder getTarget() {
        return target;
    }

    public void setTarget(ActivityInOrder target) {
        this.target = target;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public StudentInOrder getUser() {
        return user;
    }

    public void setUser(StudentInOrder user) {
        this.user = user;
    }

    /**
     * Leaves id, target and user null, both flags false, and status and totalMoney at zero.
     */
    public AgencyOrderListDto() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the layout contract: id, the pinLeader byte, status, target, totalMoney, user,
     * then the single byte. The protected constructor reads exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.pinLeader ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeParcelable(this.target, flags);
        dest.writeDouble(this.totalMoney);
        dest.writeParcelable(this.user, flags);
        // single travels as a byte just like pinLeader; any nonzero byte reads back as true.
        dest.writeByte(this.single ? (byte) 1 : (byte) 0);
    }

    protected AgencyOrderListDto(Parcel in) {
        this.id = in.readString();
        this.pinLeader = in.readByte() != 0;
        this.status = in.readInt();
        // The ActivityInOrder class loader lets readParcelable resolve the class name that
        // writeParcelable recorded.
        this.target = in.readParcelable(ActivityInOrder.class.getClassLoader());
        this.totalMoney = in.readDouble();
        this.user = in.readParcelable(StudentInOrder.class.getClassLoader());
        this.single = in.readByte() != 0;
    }

    /**
     * Android finds this field by name to rebuild list items from a parcel; newArray only
     * allocates an empty array.
     */
    public static final Creator<AgencyOrderListDto> CREATOR = new Creator<AgencyOrderListDto>() {
        @Override
        public AgencyOrderListDto createFromParcel(Parcel source) {
            return new AgencyOrderListDto(source);
        }

        @Override
        public AgencyOrderListDto[] newArray(int size) {
            return new AgencyOrderListDto[size];
        }
    };
}
