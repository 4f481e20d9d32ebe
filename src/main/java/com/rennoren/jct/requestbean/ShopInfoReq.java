/*
 * Collects a shop's application data in one flat holder: shop profile, location, the responsible
 * person, licence and certificate photos, bank account details and merchant codes. Every field is
 * a String that starts null after the only constructor. Each is written by its own setter and read
 * by its own getter, with no checks, conversions or links between fields. Accessors are sorted
 * alphabetically rather than in field order, so a field's getter and setter are found by name, not
 * by position. Adding a field means adding the declaration together with its own getter and
 * setter.
 */
package com.rennoren.jct.requestbean;

public class ShopInfoReq {

    /**
     * Profile text fields. contactLine and email, like servicePhoneNo further down, are free text;
     * no format checks are done here.
     */
    private String shopName;
    private String contactLine;
    private String email;
    private String introduction;
    /**
     * Each image field is paired with a field of the same name ending in Cp, as shopPhoto is with
     * shopPhotoCp. The two are separate values and setting one never changes the other, so code
     * that updates an image must set both members of the pair itself.
     */
    private String shopPhoto;
    private String shopPhotoCp;
    private String logo;
    private String mainImg;
    /**
     * Place names are stored apart from the matching provinceCode, cityCode and districtCode.
     * Nothing ensures a name agrees with its code, so a caller changing one should change the
     * other.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * The principal's name, mobile and certificate number are stored exactly as given. This class
     * does no masking or format check.
     */
    private String principalPerson;
    private String principalMobile;
    private String principalCertNo;
    /**
     * handHoldIdCard, licensePhoto, certPhotoA and certPhotoB each follow the same Cp pairing as
     * shopPhoto. certPhotoA and certPhotoB are two independent fields.
     */
    private String handHoldIdCard;
    private String handHoldIdCardCp;
    private String licensePhoto;
    private String licensePhotoCp;
    private String certPhotoA;
    private String certPhotoACp;
    private String certPhotoB;
    private String certPhotoBCp;
    /**
     * industryLicensePhoto also has its own Cp companion.
     */
    private String industryLicensePhoto;
    private String industryLicensePhotoCp;
    /**
     * Holds the bank account holder name, card number and bank name. bankCardA and bankCardB are
     * two separate images, each with its own Cp companion.
     */
    private String bankCertName;
    private String bankCardNo;
    private String bankName;
    private String bankCardA;
    private String bankCardACp;
    private String bankCardB;
    private String bankCardBCp;
    /**
     * checkStandPhoto has a Cp companion like the other photos.
     */
    private String checkStandPhoto;
    private String checkStandPhotoCp;
    private String servicePhoneNo;
    /**
     * The codes are Strings and are never parsed to numbers here, so any leading zeros in them are
     * kept.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    /**
     * shopEntrancePhoto is the last photo field with a Cp companion.
     */
    private String shopEntrancePhoto;
    private String shopEntrancePhotoCp;
    /**
     * merchantName and merchantShopName are independent of shopName; nothing copies a value from
     * one to another.
     */
    private String merchantName;
    private String merchantShopName;
    /**
     * Longitude and latitude are text with no parsing or range check, so an invalid coordinate
     * passes through unchanged.
     */
    private String lng;
    private String lat;
    /**
     * mccCode and bussAuthNum are stored as text with no format check.
     */
    private String mccCode;
    private String bussAuthNum;



    /**
     * The only constructor. Every field stays null until set, so readers must handle null for any
     * value not yet filled.
     */
    public ShopInfoReq() {
    }




    /**
     * Getters return the stored reference directly and are arranged in alphabetical order of field
     * name.
     */
    public String getAddress() {
        return address;
    }

    public String getBankCardA() {
        return bankCardA;
    }

    public String getBankCardACp() {
        return bankCardACp;
    }

    public String getBankCardB() {
        return bankCardB;
    }

    public String getBankCardBCp() {
        return bankCardBCp;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCertName() {
        return bankCertName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBussAuthNum() {
        return bussAuthNum;
    }

    public String getCertPhotoA() {
        return certPhotoA;
    }

    public String getCertPhotoACp() {
        return certPhotoACp;
    }

    public String getCertPhotoB() {
        return certPhotoB;
    }

    public String getCertPhotoBCp() {
        return certPhotoBCp;
    }

    public String getCheckStandPhoto() {
        return checkStandPhoto;
    }

    public String getCheckStandPhotoCp() {
        return checkStandPhotoCp;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getContactLine() {
        return contactLine;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getEmail() {
        return email;
    }

    public String getHandHoldIdCard() {
        return handHoldIdCard;
    }

    public String getHandHoldIdCardCp() {
        return handHoldIdCardCp;
    }

    public String getIndustryLicensePhoto() {
        return industryLicensePhoto;
    }

    public String getIndustryLicensePhotoCp() {
        return industryLicensePhotoCp;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLat() {
        return lat;
    }

    public String getLicensePhoto() {
        return licensePhoto;
    }

    public String getLicensePhotoCp() {
        return licensePhotoCp;
    }

    public String getLng() {
        return lng;
    }

    public String getLogo() {
        return logo;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getMccCode() {
        return mccCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantShopName() {
        return merchantShopName;
    }

    public String getPrincipalCertNo() {
        return principalCertNo;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public String getPrincipalPerson() {
        return principalPerson;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getServicePhoneNo() {
        return servicePhoneNo;
    }

    public String getShopEntrancePhoto() {
        return shopEntrancePhoto;
    }

    public String getShopEntrancePhotoCp() {
        return shopEntrancePhotoCp;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }

    public String getShopPhotoCp() {
        return shopPhotoCp;
    }

    /**
     * Setters follow the same alphabetical order as the getters. Each overwrites exactly one field
     * and accepts null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankCardA(String bankCardA) {
        this.bankCardA = bankCardA;
    }

    public void setBankCardACp(String bankCardACp) {
        this.bankCardACp = bankCardACp;
    }

    public void setBankCardB(String bankCardB) {
        this.bankCardB = bankCardB;
    }

    public void setBankCardBCp(String bankCardBCp) {
        this.bankCardBCp = bankCardBCp;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCertName(String bankCertName) {
        this.bankCertName = bankCertName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBussAuthNum(String bussAuthNum) {
        this.bussAuthNum = bussAuthNum;
    }

    public void setCertPhotoA(String certPhotoA) {
        this.certPhotoA = certPhotoA;
    }

    public void setCertPhotoACp(String certPhotoACp) {
        this.certPhotoACp = certPhotoACp;
    }

    public void setCertPhotoB(String certPhotoB) {
        this.certPhotoB = certPhotoB;
    }

    public void setCertPhotoBCp(String certPhotoBCp) {
        this.certPhotoBCp = certPhotoBCp;
    }

    public void setCheckStandPhoto(String checkStandPhoto) {
        this.checkStandPhoto = checkStandPhoto;
    }

    public void setCheckStandPhotoCp(String checkStandPhotoCp) {
        this.checkStandPhotoCp = checkStandPhotoCp;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setContactLine(String contactLine) {
        this.contactLine = contactLine;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHandHoldIdCard(String handHoldIdCard) {
        this.handHoldIdCard = handHoldIdCard;
    }

    public void setHandHoldIdCardCp(String handHoldIdCardCp) {
        this.handHoldIdCardCp = handHoldIdCardCp;
    }

    public void setIndustryLicensePhoto(String industryLicensePhoto) {
        this.industryLicensePhoto = industryLicensePhoto;
    }

    public void setIndustryLicensePhotoCp(String industryLicensePhotoCp) {
        this.industryLicensePhotoCp = industryLicensePhotoCp;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLicensePhoto(String licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public void setLicensePhotoCp(String licensePhotoCp) {
        this.licensePhotoCp = licensePhotoCp;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantShopName(String merchantShopName) {
        this.merchantShopName = merchantShopName;
    }

    public void setPrincipalCertNo(String principalCertNo) {
        this.principalCertNo = principalCertNo;
    }

    public void setPrincipalMobile(String principalMobile) {
        this.principalMobile = principalMobile;
    }

    public void setPrincipalPerson(String principalPerson) {
        this.principalPerson = principalPerson;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setServicePhoneNo(String servicePhoneNo) {
        this.servicePhoneNo = servicePhoneNo;
    }

    public void setShopEntrancePhoto(String shopEntrancePhoto) {
        this.shopEntrancePhoto = shopEntrancePhoto;
    }

    public void setShopEntrancePhotoCp(String shopEntrancePhotoCp) {
        this.shopEntrancePhotoCp = shopEntrancePhotoCp;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhoto(String shopPhoto) {
        this.shopPhoto = shopPhoto;
    }

    public void setShopPhotoCp(String shopPhotoCp) {
        this.shopPhotoCp = shopPhotoCp;
    }
}
