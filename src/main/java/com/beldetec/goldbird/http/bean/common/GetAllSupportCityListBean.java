/*
 * Holds one city as an id and a name, with unchecked getters and setters.
 */
package com.beldetec.goldbird.http.bean.common;

/**
 * 城市信息
 */
public class GetAllSupportCityListBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
