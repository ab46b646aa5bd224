package kd.sdk.sihc.soebs.business.service.cadrefile;

/**
 * A marker subtype of the shared splicing contract that adds no members.
 */
public interface ICadreFileSnapReportAppRemSplicingService extends ICommonCadreFileReportAppRemSplicingService{
}
