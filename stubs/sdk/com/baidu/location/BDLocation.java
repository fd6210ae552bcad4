/* Stand-in for the Baidu location SDK (device): one location fix, filled by whoever sets it (test/launcher).
   No indoor positioning here, so floor and building stay null. */
package com.baidu.location;

public class BDLocation {
    private int locType;
    private double latitude, longitude;
    private float radius;
    private String coorType, city;

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getFloor() { return null; }
    public String getBuildingID() { return null; }
    public String getBuildingName() { return null; }
}
