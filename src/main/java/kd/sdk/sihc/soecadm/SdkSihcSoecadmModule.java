/*
 * Registers the soecadm app of the sihc cloud as an SDK module through its annotation; the class
 * adds no behavior.
 */
package kd.sdk.sihc.soecadm;

import kd.sdk.annotation.SdkModule;
import kd.sdk.module.Module;

@SdkModule(cloud = "sihc", app = "soecadm", name = "kd.sdk.sihc.soecadm", desc = "干部管理", includePackages = "kd.sdk.sihc.soecadm")
public class SdkSihcSoecadmModule implements Module {
}
