/*
 * Groups custom permission name strings; the only entry names the permission for receiving
 * messages.
 */
package cn.melvorio.agency;

public final class Permissions {

  public static final class MsgPermission {
    public static final String receiveMsg = "cn.melvorio.agency.permission.RECEIVE_MSG";
  }
}
