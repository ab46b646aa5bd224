// Stand-in for the host platform's FilterInfo: only what this SDK calls.
package kd.bos.entity.report;

/**
 * A report's query parameters; the SDK only hands it on to the extension plug-ins.
 */
public class FilterInfo {
}
