/* Stand-in for the Baidu location SDK (device): options of a location client; the stand-in fix ignores them. */
package com.baidu.location;

public class LocationClientOption {
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }
}
