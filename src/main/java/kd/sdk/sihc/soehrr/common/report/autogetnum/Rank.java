/*
 * Supplies an integer position: ColIndex returns its column and RowDim returns its row.
 */
package kd.sdk.sihc.soehrr.common.report.autogetnum;

public interface Rank {
    int getRank();
}
