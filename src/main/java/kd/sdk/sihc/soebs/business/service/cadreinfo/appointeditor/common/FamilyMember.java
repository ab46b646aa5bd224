package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.common;

/**
 * 家庭成员
 */
public class FamilyMember {
}
