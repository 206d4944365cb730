/*
 * User profile record with contact, login and location fields, five numbered info fields and an
 * Aadhar image and status. Gson's SerializedName maps the snake_case keys info_1 to info_5,
 * aadhar_image and aadhar_status onto the camel-case fields. aadharStatus is a boxed Integer, so a
 * missing key leaves it null rather than 0. The getters only read, and isBlank is the one method
 * that judges the data.
 */
package com.appx.core.model;

import com.google.gson.annotations.SerializedName;

public class GeneralModel {
    private String id;
    private String name;
    private String phone;
    private String email;
    private String username;
    private String password;
    private String district;
    private String state;
    @SerializedName("info_1")
    private String infoOne;
    @SerializedName("info_2")
    private String infoTwo;
    @SerializedName("info_3")
    private String infoThree;
    @SerializedName("info_4")
    private String infofour;
    @SerializedName("info_5")
    private String infofive;
    @SerializedName("aadhar_image")
    private String aadharImage;
    @SerializedName("aadhar_status")
    private Integer aadharStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getInfoOne() {
        return infoOne;
    }

    public String getInfoTwo() {
        return infoTwo;
    }

    public String getInfoThree() {
        return infoThree;
    }

    public String getInfofour() {
        return infofour;
    }

    public String getInfofive() {
        return infofive;
    }

    public String getAadharImage() {
        return aadharImage;
    }

    public Integer getAadharStatus() {
        return aadharStatus;
    }

    /**
     * True when any one of name, email or phone is missing or only whitespace, so a phone of "  "
     * makes the profile blank even with name and email set; no other field is checked.
     */
    public boolean isBlank() {
        return isEmpty(name) || isEmpty(email) || isEmpty(phone);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
