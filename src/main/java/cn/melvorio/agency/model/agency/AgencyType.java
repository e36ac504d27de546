/*
 * Wraps a single type string with a getter and setter; it is null until set.
 */
package cn.melvorio.agency.model.agency;

/**
 * 机构类型
 */
public class AgencyType {
    private String type;

    public AgencyType() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
