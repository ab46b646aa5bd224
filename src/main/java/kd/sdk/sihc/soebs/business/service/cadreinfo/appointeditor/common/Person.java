/*
 * Holds the data of one person for an appointment form as a flat, mutable bean: mostly text
 * values, a list of family members and two numeric ids. Each value is read and written only
 * through its own getter and setter pair, with no validation, trimming or conversion, so every
 * date, degree or identity value stays exactly the string the caller stored. Most text fields
 * start as the empty string, so a new instance can be read without null checks; the identity card,
 * photo, source and job-number fields, both ids and the family list start as null. No field
 * depends on another, so setters may be called in any order.
 */
package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.common;

import java.util.List;

/**
 * No equals, hashCode or toString is overridden, so two instances holding identical values are
 * still unequal and print in the default Object form; code that compares or deduplicates persons
 * must do it field by field.
 */
public class Person {

    private static final long serialVersionUID = 5874965866854710574L;
    /**
     * 姓名
     */
    private String xingMing = "";
    /**
     * 性别
     */
    private String xingBie ="";
    /**
     * 出生年月
     */
    private String chuShengNianYue = "";
    /**
     * 民族
     */
    private String minZu = "";
    /**
     * 籍贯
     */
    private String jiGuan = "";
    /**
     * 出生地
     */
    private String chuShengDi = "";
    /**
     * 入党时间
     */
    private String ruDangShiJian = "";
    /**
     * 参加工作时间
     */
    private String canJiaGongZuoShiJian = "";
    /**
     * 健康状况
     */
    private String jianKangZhuangKuang = "";
    /**
     * 专业技术职务
     */
    private String zhuanYeJiShuZhiWu = "";
    /**
     * 熟悉专业有何专长
     */
    private String shuXiZhuanYeYouHeZhuanChang = "";
    /**
     * 全日制教育_学历
     */
    private String quanRiZhiJiaoYu_XueLi = "";
    /**
     * 全日制教育_学位
     */
    private String quanRiZhiJiaoYu_XueWei = "";
    /**
     * 全日制教育_学历毕业学校
     */
    private String quanRiZhiJiaoYu_XueLi_BiYeYuanXiaoXi = "";
    /**
     * 全日制教育_学位毕业学校
     */
    private String quanRiZhiJiaoYu_XueWei_BiYeYuanXiaoXi = "";
    /**
     * 在职教育_学历
     */
    private String zaiZhiJiaoYu_XueLi = "";
    /**
     * 在职教育_学位
     */
    private String zaiZhiJiaoYu_XueWei = "";
    /**
     * 在职教育_学历毕业学校
     */
    private String zaiZhiJiaoYu_XueLi_BiYeYuanXiaoXi = "";
    /**
     * 在职教育_学位毕业学校
     */
    private String zaiZhiJiaoYu_XueWei_BiYeYuanXiaoXi = "";
    /**
     * 现任职务
     */
    private String xianRenZhiWu = "";
    /**
     * 拟任职务
     */
    private String niRenZhiWu = "";
    /**
     * 拟免职务
     */
    private String niMianZhiWu = "";
    /**
     * 简历
     */
    private String jianLi = "";
    /**
     * 奖惩情况
     */
    private String jiangChengQingKuang = "";
    /**
     * 年度考核结果
     */
    private String nianDuKaoHeJieGuo = "";
    /**
     * 任免理由
     */
    private String renMianLiYou = "";
    /**
     * 家庭成员
     */
    private List<FamilyMember> jiaTingChengYuan;
    /**
     * 承办单位
     */
    private String chengBaoDanWei = "";
    /**
     * 计算年龄时间
     */
    private String jiSuanNianLingShiJian = "";
    /**
     * 填表时间
     */
    private String tianBiaoShiJian = "";
    /**
     * 填表人
     */
    private String tianBiaoRen = "";
    /**
     * 身份证
     */
    private String shenFenZheng;
    /**
     * 照片
     */
    private String zhaoPian;
    /**
     * 数据所属用户
     */
    private Long personId;
    /**
     * 数据所属任免申请
     */
    private Long billId;
    /**
     * 数据来源
     */
    private String resource;
    /**
     * 工号
     */
    private String gongHao;

    /**
     * Returns "" rather than null until a setter stores something else.
     */
    public String getXingMing() {
        return xingMing;
    }

    /**
     * Stores the argument as is, like every setter here; passing null replaces the "" default, so
     * readers that relied on the default must then handle null.
     */
    public void setXingMing(String xingMing) {
        this.xingMing = xingMing;
    }

    public String getXingBie() {
        return xingBie;
    }

    public void setXingBie(String xingBie) {
        this.xingBie = xingBie;
    }

    /**
     * The value is free text; no year-month format is checked here or in the setter, so a caller
     * that reads it as a date must parse it and handle bad input itself.
     */
    public String getChuShengNianYue() {
        return chuShengNianYue;
    }

    public void setChuShengNianYue(String chuShengNianYue) {
        this.chuShengNianYue = chuShengNianYue;
    }

    public String getMinZu() {
        return minZu;
    }

    public void setMinZu(String minZu) {
        this.minZu = minZu;
    }

    public String getJiGuan() {
        return jiGuan;
    }

    public void setJiGuan(String jiGuan) {
        this.jiGuan = jiGuan;
    }

    public String getChuShengDi() {
        return chuShengDi;
    }

    public void setChuShengDi(String chuShengDi) {
        this.chuShengDi = chuShengDi;
    }

    /**
     * An empty result cannot tell "never set" apart from "set to empty", because both give "".
     */
    public String getRuDangShiJian() {
        return ruDangShiJian;
    }

    public void setRuDangShiJian(String ruDangShiJian) {
        this.ruDangShiJian = ruDangShiJian;
    }

    public String getCanJiaGongZuoShiJian() {
        return canJiaGongZuoShiJian;
    }

    public void setCanJiaGongZuoShiJian(String canJiaGongZuoShiJian) {
        this.canJiaGongZuoShiJian = canJiaGongZuoShiJian;
    }

    public String getJianKangZhuangKuang() {
        return jianKangZhuangKuang;
    }

    public void setJianKangZhuangKuang(String jianKangZhuangKuang) {
        this.jianKangZhuangKuang = jianKangZhuangKuang;
    }

    public String getZhuanYeJiShuZhiWu() {
        return zhuanYeJiShuZhiWu;
    }

    public void setZhuanYeJiShuZhiWu(String zhuanYeJiShuZhiWu) {
        this.zhuanYeJiShuZhiWu = zhuanYeJiShuZhiWu;
    }

    public String getShuXiZhuanYeYouHeZhuanChang() {
        return shuXiZhuanYeYouHeZhuanChang;
    }

    public void setShuXiZhuanYeYouHeZhuanChang(String shuXiZhuanYeYouHeZhuanChang) {
        this.shuXiZhuanYeYouHeZhuanChang = shuXiZhuanYeYouHeZhuanChang;
    }

    /**
     * The full-time and in-service education values are eight independent strings; a school can be
     * stored without its matching degree, and nothing checks that they agree.
     */
    public String getQuanRiZhiJiaoYu_XueLi() {
        return quanRiZhiJiaoYu_XueLi;
    }

    public void setQuanRiZhiJiaoYu_XueLi(String quanRiZhiJiaoYu_XueLi) {
        this.quanRiZhiJiaoYu_XueLi = quanRiZhiJiaoYu_XueLi;
    }

    public String getQuanRiZhiJiaoYu_XueWei() {
        return quanRiZhiJiaoYu_XueWei;
    }

    public void setQuanRiZhiJiaoYu_XueWei(String quanRiZhiJiaoYu_XueWei) {
        this.quanRiZhiJiaoYu_XueWei = quanRiZhiJiaoYu_XueWei;
    }

    public String getQuanRiZhiJiaoYu_XueLi_BiYeYuanXiaoXi() {
        return quanRiZhiJiaoYu_XueLi_BiYeYuanXiaoXi;
    }

    public void setQuanRiZhiJiaoYu_XueLi_BiYeYuanXiaoXi(String quanRiZhiJiaoYu_XueLi_BiYeYuanXiaoXi) {
        this.quanRiZhiJiaoYu_XueLi_BiYeYuanXiaoXi = quanRiZhiJiaoYu_XueLi_BiYeYuanXiaoXi;
    }

    public String getQuanRiZhiJiaoYu_XueWei_BiYeYuanXiaoXi() {
        return quanRiZhiJiaoYu_XueWei_BiYeYuanXiaoXi;
    }

    public void setQuanRiZhiJiaoYu_XueWei_BiYeYuanXiaoXi(String quanRiZhiJiaoYu_XueWei_BiYeYuanXiaoXi) {
        this.quanRiZhiJiaoYu_XueWei_BiYeYuanXiaoXi = quanRiZhiJiaoYu_XueWei_BiYeYuanXiaoXi;
    }

    public String getZaiZhiJiaoYu_XueLi() {
        return zaiZhiJiaoYu_XueLi;
    }

    public void setZaiZhiJiaoYu_XueLi(String zaiZhiJiaoYu_XueLi) {
        this.zaiZhiJiaoYu_XueLi = zaiZhiJiaoYu_XueLi;
    }

    public String getZaiZhiJiaoYu_XueWei() {
        return zaiZhiJiaoYu_XueWei;
    }

    public void setZaiZhiJiaoYu_XueWei(String zaiZhiJiaoYu_XueWei) {
        this.zaiZhiJiaoYu_XueWei = zaiZhiJiaoYu_XueWei;
    }

    public String getZaiZhiJiaoYu_XueLi_BiYeYuanXiaoXi() {
        return zaiZhiJiaoYu_XueLi_BiYeYuanXiaoXi;
    }

    public void setZaiZhiJiaoYu_XueLi_BiYeYuanXiaoXi(String zaiZhiJiaoYu_XueLi_BiYeYuanXiaoXi) {
        this.zaiZhiJiaoYu_XueLi_BiYeYuanXiaoXi = zaiZhiJiaoYu_XueLi_BiYeYuanXiaoXi;
    }

    public String getZaiZhiJiaoYu_XueWei_BiYeYuanXiaoXi() {
        return zaiZhiJiaoYu_XueWei_BiYeYuanXiaoXi;
    }

    public void setZaiZhiJiaoYu_XueWei_BiYeYuanXiaoXi(String zaiZhiJiaoYu_XueWei_BiYeYuanXiaoXi) {
        this.zaiZhiJiaoYu_XueWei_BiYeYuanXiaoXi = zaiZhiJiaoYu_XueWei_BiYeYuanXiaoXi;
    }

    /**
     * Unlike the neighboring text fields, gongHao has no default and returns null until set.
     */
    public String getGongHao() {
        return gongHao;
    }

    public void setGongHao(String gongHao) {
        this.gongHao = gongHao;
    }

    public String getXianRenZhiWu() {
        return xianRenZhiWu;
    }

    public void setXianRenZhiWu(String xianRenZhiWu) {
        this.xianRenZhiWu = xianRenZhiWu;
    }

    public String getNiRenZhiWu() {
        return niRenZhiWu;
    }

    public void setNiRenZhiWu(String niRenZhiWu) {
        this.niRenZhiWu = niRenZhiWu;
    }

    public String getNiMianZhiWu() {
        return niMianZhiWu;
    }

    public void setNiMianZhiWu(String niMianZhiWu) {
        this.niMianZhiWu = niMianZhiWu;
    }

    /**
     * jianLi is a single string, so multi-line content keeps whatever line separators the caller
     * used.
     */
    public String getJianLi() {
        return jianLi;
    }

    public void setJianLi(String jianLi) {
        this.jianLi = jianLi;
    }

    public String getJiangChengQingKuang() {
        return jiangChengQingKuang;
    }

    public void setJiangChengQingKuang(String jiangChengQingKuang) {
        this.jiangChengQingKuang = jiangChengQingKuang;
    }

    public String getNianDuKaoHeJieGuo() {
        return nianDuKaoHeJieGuo;
    }

    public void setNianDuKaoHeJieGuo(String nianDuKaoHeJieGuo) {
        this.nianDuKaoHeJieGuo = nianDuKaoHeJieGuo;
    }

    public String getRenMianLiYou() {
        return renMianLiYou;
    }

    public void setRenMianLiYou(String renMianLiYou) {
        this.renMianLiYou = renMianLiYou;
    }

    /**
     * Returns the stored list itself, not a copy, and null until setJiaTingChengYuan is called; a
     * caller must check for null, and adding to the returned list changes this person's data.
     */
    public List<FamilyMember> getJiaTingChengYuan() {
        return jiaTingChengYuan;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through the getter; null and an empty list are both accepted.
     */
    public void setJiaTingChengYuan(List<FamilyMember> jiaTingChengYuan) {
        this.jiaTingChengYuan = jiaTingChengYuan;
    }

    public String getChengBaoDanWei() {
        return chengBaoDanWei;
    }

    public void setChengBaoDanWei(String chengBaoDanWei) {
        this.chengBaoDanWei = chengBaoDanWei;
    }

    /**
     * Held as text like the other time values; nothing in this class computes an age from it or
     * compares it with chuShengNianYue.
     */
    public String getJiSuanNianLingShiJian() {
        return jiSuanNianLingShiJian;
    }

    public void setJiSuanNianLingShiJian(String jiSuanNianLingShiJian) {
        this.jiSuanNianLingShiJian = jiSuanNianLingShiJian;
    }

    public String getTianBiaoShiJian() {
        return tianBiaoShiJian;
    }

    public void setTianBiaoShiJian(String tianBiaoShiJian) {
        this.tianBiaoShiJian = tianBiaoShiJian;
    }

    public String getTianBiaoRen() {
        return tianBiaoRen;
    }

    public void setTianBiaoRen(String tianBiaoRen) {
        this.tianBiaoRen = tianBiaoRen;
    }

    /**
     * Null until set, unlike most text fields; the value is stored without any format check.
     */
    public String getShenFenZheng() {
        return shenFenZheng;
    }

    public void setShenFenZheng(String shenFenZheng) {
        this.shenFenZheng = shenFenZheng;
    }

    /**
     * zhaoPian is a plain string with no default; what form its content takes is decided by
     * whoever sets it.
     */
    public String getZhaoPian() {
        return zhaoPian;
    }

    public void setZhaoPian(String zhaoPian) {
        this.zhaoPian = zhaoPian;
    }

    /**
     * Boxed Long, so it is null until set; unboxing the result into a long throws
     * NullPointerException in that case.
     */
    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    /**
     * Same nullable Long as personId; the two ids are set separately and nothing here checks that
     * they belong together.
     */
    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    /**
     * resource has no default, so it returns null until setResource is called.
     */
    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
