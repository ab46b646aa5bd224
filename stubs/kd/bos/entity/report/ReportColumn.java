// Stand-in for the host platform's ReportColumn: only what this SDK calls.
package kd.bos.entity.report;

/**
 * A report column; the SDK only hands it on to the extension plug-ins.
 */
public class ReportColumn {
}
