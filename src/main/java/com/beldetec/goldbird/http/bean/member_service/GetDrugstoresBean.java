/*
 * Holds one drugstore record: contact fields, a picture, a latitude and longitude pair and a
 * distance, all as mutable fields behind getters and setters. Implementing Serializable lets a
 * whole record be passed where Java serialization is used, which works because every field type
 * here is serializable too.
 */
package com.beldetec.goldbird.http.bean.member_service;

import java.io.Serializable;

/**
 * 药品门店信息
 */
public class GetDrugstoresBean implements Serializable {
    private int userId;
    private String name;
    private String drugstoreName;
    private String address;
    /**
     * telephone and mobile are kept as two separate strings; either may be null, since nothing
     * here checks or defaults them.
     */
    private String telephone;
    private String mobile;
    private String userPic;
    /**
     * latitude and longitude are primitive doubles, so an unset position reads as 0.0, 0.0 rather
     * than null.
     */
    private double latitude;
    private double longitude;
    /**
     * Kilometres.
     */
    private double distance;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDrugstoreName() {
        return drugstoreName;
    }

    public void setDrugstoreName(String drugstoreName) {
        this.drugstoreName = drugstoreName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the stored value unchanged; no distance is computed from latitude and longitude
     * here.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
