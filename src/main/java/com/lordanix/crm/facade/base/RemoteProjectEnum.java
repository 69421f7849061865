/*
 * Enumerates remote caller projects, each pairing a name string with a distinct negative code from
 * -1 to -4.
 */
package com.lordanix.crm.facade.base;

public enum RemoteProjectEnum {

  /**
   * OMS项目
   */
  OMS("OMS", -1),
  /**
   * SHOP项目
   */
  SHOP("SHOP", -2),
  /**
   * 车商项目
   */
  CARMAN("CARMAN", -3),
  /**
   * SH
   */
  SH("SH", -4);

  private String remoteProjectname;

  private int projectCode;

  RemoteProjectEnum(String remoteProjectname, int projectCode) {
    this.remoteProjectname = remoteProjectname;
    this.projectCode = projectCode;
  }

  /**
   * Linear scan comparing names with equals, so matching is case-sensitive. For example, "SHOP"
   * gives -2, while "shop" or null matches nothing.
   */
  public static int getProjectCodeByRemoteProjectname(String  remoteProjectname) {

    for (RemoteProjectEnum remoteProjectEnum : RemoteProjectEnum.values()) {
      if (remoteProjectEnum.getRemoteProjectname().equals(remoteProjectname)) {
        return remoteProjectEnum.getProjectCode();
      }
    }

    // 0 is the no-match value; it cannot clash with a real code because every real code is
    // negative.
    return 0;

  }

  public String getRemoteProjectname() {
    return remoteProjectname;
  }

  public int getProjectCode() {
    return projectCode;
  }
}
