/*
 * Response envelope holding a numeric code, a message and a result; code 0 means success.
 */
package cn.melvorio.agency.model;

public class JsonResult {
    public int code;
    public String msg;
    public Object result;

    public boolean isOk(){
        return code == 0;
    }
}
