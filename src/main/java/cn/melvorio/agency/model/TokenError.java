/*
 * Holds a token error string and its description as public fields.
 */
package cn.melvorio.agency.model;

public class TokenError {
    public String error;
    public String error_description;
}
