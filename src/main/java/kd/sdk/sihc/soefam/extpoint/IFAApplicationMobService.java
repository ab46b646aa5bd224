package kd.sdk.sihc.soefam.extpoint;

/**
 * 移动端申请扩展服务
 **/
public interface IFAApplicationMobService {

    /**
     * 是否在工作流中校验在途单据
     * @return true：校验；false：不校验
     */
    Boolean isCheckInTransitInWorkflow();
}
