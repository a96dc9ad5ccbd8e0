/*
 * Stand-in for the adapter management library (librmapijni): host, adapter and port
 * attributes, feature list, VPD, transceiver data, WWN, port state and port speed.
 */
#include <stdio.h>
#include <stdlib.h>
#include <time.h>
#include "rmapijni.h"

#define ERROR_HBA_OVERHEAT 231

/* speeds a converged port offers in PortSpeedDialog */
#define AUTONEG_SPEEDS "1Gb,10Gb"
#define FORCE_SPEEDS   "1Gb,10Gb"

static int count_phys_ports(sim_host *h)
{
	int a, n = 0;

	for (a = 0; a < h->nadapters; a++)
		n += h->adapters[a].nports;
	return n;
}

static void ip_text(const unsigned char ip[4], char *buf)
{
	sprintf(buf, "%d.%d.%d.%d", ip[0], ip[1], ip[2], ip[3]);
}

static void mac_text(const unsigned char m[8], char *buf)
{
	sprintf(buf, "%02X-%02X-%02X-%02X-%02X-%02X", m[0], m[1], m[2], m[3], m[4], m[5]);
}

/* feature values per port: 0 disabled, 1 full (tags in HbaFeature.java).
 * The FC adapters (NW-FC2200, NW-FC3100) report a family tag (200 Lancer-FC) and SLI-4 FC (457), NW-FE1100 the family tag 108; the converged adapter none. */
int sim_feature(sim_port *p, int tag)
{
	sim_adapter *a = sim_adapter_of(p);
	int fc = p->special_features == 0 || p->special_features == HISF_LANCER;   /* NW-FC2200, NW-FC3100 ports */
	int fcside = !(p->special_features & HISF_MULTI_FUNC);      /* FC, Menlo and Harrier ports */
	int fcoe = (p->special_features & HISF_FCOE) != 0;
	int nic_or_iscsi = (p->special_features & (HISF_NIC | HISF_ISCSI)) != 0;
	int own = chan_feature(p, tag);

	if (own >= 0)
		return own;
	switch (tag) {
	case 1: case 2: case 6: case 7: case 8: case 9: case 10: case 11: case 12:
	case 13: case 23: case 26: case 27: case 28: case 32: case 33: case 34:
		return 1;
	case 3: case 4: case 30: case 31:    /* boot from SAN, WWN management */
		return nic_or_iscsi ? 0 : 1;
	case 14: case 15: case 16: case 17:  /* loopback and echo tests */
		return 1;
	case 5: case 19: case 20:            /* target map, LUN masking, vports */
		return fcside || fcoe;
	case 18:                             /* DHCHAP */
		return fc;
	case 29:                             /* loop map, of a port on a loop */
		return fcside && (p->port_type == 6 || p->port_type == 7);
	case 21: case 22: case 108:          /* CEE download / configuration, family 108 (Menlo) */
		return (p->special_features & HISF_MENLO) ? 1 : 0;
	case 103:                            /* temperature */
		return 1;
	case 105:                            /* FCoE */
		return (a->cna || (p->special_features & HISF_MENLO)) ? 1 : 0;
	case 200: case 457:                      /* Lancer-FC family, SLI-4 FC */
	case 455: case 458: case 459:            /* FA-PWWN, dynamic D_Port, firmware parameters */
		return fc ? 1 : 0;
	case 451: case 452:                  /* ExpressLane (Smart SAN), LUN priority: the NW-FC2200 ports, whose driver offers EnableXLane */
		return p->special_features == 0;
	case 433:                            /* CIN (non-FIP) settings of the FCoE functions with port DCB */
		return fcoe && !a->skyhawk;
	case 426:                            /* 10GBASE-T (physical port 1 of the converged adapter) */
		return (p->special_features & HISF_10GBASET) ? 1 : 0;
	case 410: case 414: case 415: case 416: case 417: case 418: case 424: case 427: case 428:
	case 440: case 441: case 443:
		return a->cna ? 1 : 0;
	default:
		return 0;
	}
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetHbaFeatureList(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject feature)
{
	sim_port *p;
	jint list[512];
	jintArray arr;
	int i, st;

	if (feature == NULL)
		return RM_ERROR;
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	for (i = 0; i < 512; i++)
		list[i] = sim_feature(p, i);
	sim_unlock();
	arr = (*env)->NewIntArray(env, 512);
	if (arr == NULL)
		return ERR_JNI_OBJECT_ALLOC;
	(*env)->SetIntArrayRegion(env, arr, 0, 512, list);
	st = jx_call_void(env, feature, "setHbaFeatureList", "([I)V", arr);
	(*env)->DeleteLocalRef(env, arr);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetHbaFeature(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject feature, jint tag)
{
	sim_port *p;
	int v;

	if (feature == NULL || tag < 0 || tag >= 512)
		return RM_ERROR;
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	v = p ? sim_feature(p, tag) : 0;
	sim_unlock();
	if (p == NULL)
		return RM_ERROR;
	return jx_call_void(env, feature, "setHbaFeature", "(I)V", (jint)v);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetServerAttributes(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info)
{
	sim_port *p;
	sim_host *h;
	unsigned char b[8];
	int st;
	jbyteArray ip;
	unsigned char ipb[8] = { 0 };

	if (info == NULL)
		return RM_ERROR;
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p != NULL) {
		h = sim_host_of(p);
	} else {
		jx_bytes8(env, proxy, b);
		h = sim_host_by_proxy(b);
	}
	if (h == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	st = jx_call_void(env, info, "SetHostInfo",
		"(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V",
		jx_jstr(env, h->name), jx_jstr(env, "/usr/lib/firmware/nw"), jx_jstr(env, "/lib/modules/nwfc"),
		jx_jstr(env, "2.1.0.4"), jx_jstr(env, h->os_version), (jint)count_phys_ports(h));
	ipb[0] = (h->ip >> 24) & 0xFF; ipb[1] = (h->ip >> 16) & 0xFF; ipb[2] = (h->ip >> 8) & 0xFF; ipb[3] = h->ip & 0xFF;
	sim_unlock();
	ip = jx_new_bytes(env, ipb, 8);
	if (st == 0)
		st = jx_call_void(env, info, "setIpAddress", "([B)V", ip);
	return st;
}

#define S(name, v) jx_set_str(env, o, name, v)
#define I(name, v) jx_set_int(env, o, name, v)
#define Z(name, v) jx_set_bool(env, o, name, v)

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAdapterAttributes(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject o, jboolean refresh)
{
	sim_port *p;
	sim_adapter *a;
	sim_host *h;
	jobject node;
	char sym[400];
	int st, fc;

	if (o == NULL)
		return RM_ERROR;
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	a = sim_adapter_of(p);
	h = sim_host_of(p);
	if (a->temperature >= 105) {
		sim_unlock();
		return ERROR_HBA_OVERHEAT;
	}
	fc = !(p->special_features & HISF_MULTI_FUNC) || (p->special_features & HISF_FCOE);
	node = jx_new_wwn(env, p->wwnn);
	st = jx_set_obj(env, o, "NodeWWN", "LWwn;", node);
	snprintf(sym, sizeof(sym), "%s FV%s DV%s %s", a->model, a->fw_version, a->driver_version, h->name);
	S("HostName", h->name);
	S("Manufacturer", "Northwind");
	S("SerialNumber", a->serial);
	S("Model", a->model);
	S("VPDModel", a->model);
	S("ModelDescription", a->description);
	S("NodeSymbolicName", sym);
	S("HardwareVersion", a->hw_version);
	S("DriverVersion", a->driver_version);
	S("OptionROMVersion", a->boot_version);
	S("FirmwareVersion", a->fw_version);
	S("OperationalFirmwareName", a->nic_fw[0] ? a->nic_fw : a->fw_version);    /* NIC firmware on a network chip */
	S("FlashFirmwareName", a->nic_flash_fw[0] ? a->nic_flash_fw : a->flash_fw);
	S("SLI1FirmwareName", "");
	S("SLI2FirmwareName", a->cna ? "" : a->fw_version);
	S("SLI3FirmwareName", a->cna ? "" : a->fw_version);
	S("InitialFirmwareLoad", a->fw_version);
	S("KernelVersion", a->kernel_version);
	S("DriverName", a->driver_name);
	S("BootBiosVersion", a->bios_state == 2 ? "" : a->boot_version);
	S("serviceProcessorFirmwareVersion", "");
	S("serviceProcessorFirmwareName", "");
	S("ulpFirmwareVersion", "");
	S("ulpFirmwareName", "");
	S("iplFileName", a->cna ? "NWCNA1" : "");
	S("ncsiVersion", a->cna ? "1.0.2" : "");
	S("pciExpressBusSpeed", "8.0 GT/s");
	S("pciExpressBusWidth", "x8");
	S("availableNetworkBootMethods", (p->special_features & HISF_NIC) ? "PXE,iBFT" : "");
	S("networkBootMethod", (p->special_features & HISF_NIC) ? sim_netboot_method(p) : "");
	S(a->cna ? "fcoeUniversalVersion" : "fcUniversalVersion", a->boot_version);
	S(a->cna ? "fcoeX86BiosVersion" : "fcX86BiosVersion", a->boot_version);
	S(a->cna ? "fcoeEfiVersion" : "fcEfiVersion", a->boot_version);
	I("sliMode", a->sli_mode);
	I("cnaType", !a->cna ? 0 : (p->special_features & HISF_ISCSI) ? 1 : (p->special_features & HISF_NIC) ? 3 : 2);
	I("VendorSpecificID", 0x4E570000 | a->device_id);
	I("BootBiosState", (p->special_features & HISF_NIC) ? sim_netboot_enabled(p) : a->bios_state);
	I("DeviceID", a->device_id);
	I("DiagnosticsVersion", 2);
	I("HbaTemperature", a->temperature);
	I("HbaTemperatureState", a->temperature >= 85 ? 2 : 1);
	I("firmwareStatus", 1);
	I("subSysVendorID", 0x4E57);
	I("subSysDeviceID", a->device_id + 1);
	I("vnTagEnabled", chan_vntag(p));
	I("pciBusNumber", a->pci_bus);
	I("pciFunctionNumber", p->function);
	I("subAdapterNumber", 0);
	I("OemMgmtFlag", 0);
	I("secureJumperState", 0);
	Z("DiagnosticsSupport", 1);
	Z("LunMaskingSupport", fc);
	Z("DHCHAPSupport", p->special_features == 0);
	Z("DHCHAPSupportE2E", 0);
	Z("IKESupport", 0);
	Z("bootFromSanSupport", fc);
	Z("wwnMgmtSupport", fc);
	Z("persistentLinkDownSupport", 1);
	Z("npivHbaCapable", fc);
	Z("npivDriverParamEnabled", fc);
	Z("npivSLI3used", fc);
	Z("npivHbaResourcesOk", fc);
	Z("npivLinkUp", p->link == LINK_UP);
	Z("npivTopologyFabric", fc);
	Z("npivFabricSupport", fc);
	Z("npivFabricResourcesOk", fc);
	Z("npivCreateDeleteNotAllowed", 0);
	Z("npivResetRequired", sim_vport_reset_required(p));
	sim_unlock();
	(*env)->DeleteLocalRef(env, node);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAdapterPortAttributes(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject o, jboolean refresh)
{
	sim_port *p;
	sim_adapter *a;
	jobject w;
	jbyteArray fc4;
	unsigned char types[32] = { 0 };
	char buf[64], speed[32], vname[32];
	int fc, nic, st, bw_min = 0, bw_max = 100, vnic, vlan = 0, vmin = 0, vmax = 0;

	if (o == NULL)
		return RM_ERROR;
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	a = sim_adapter_of(p);
	if (a->temperature >= 105) {
		sim_unlock();
		return ERROR_HBA_OVERHEAT;
	}
	fc = !(p->special_features & HISF_MULTI_FUNC) || (p->special_features & HISF_FCOE);
	nic = (p->special_features & (HISF_NIC | HISF_ISCSI)) != 0;
	w = jx_new_wwn(env, fc ? p->wwnn : p->key);
	st = jx_set_obj(env, o, "NodeWWN", "LWwn;", w);
	(*env)->DeleteLocalRef(env, w);
	w = jx_new_wwn(env, p->key);
	jx_set_obj(env, o, "PortWWN", "LWwn;", w);
	(*env)->DeleteLocalRef(env, w);
	w = jx_new_wwn(env, p->fabric);
	jx_set_obj(env, o, "FabricName", "LWwn;", w);
	(*env)->DeleteLocalRef(env, w);
	if (fc) {
		types[2] = 0x01;   /* FCP */
		types[7] = 0x01;   /* FC-CT */
	}
	fc4 = jx_new_bytes(env, types, 32);
	jx_set_obj(env, o, "PortSupportedFc4Types", "[B", fc4);
	(*env)->DeleteLocalRef(env, fc4);
	fc4 = jx_new_bytes(env, types, 32);
	jx_set_obj(env, o, "PortActiveFc4Types", "[B", fc4);
	(*env)->DeleteLocalRef(env, fc4);
	switch (p->speed) {
	case 0: snprintf(speed, sizeof(speed), "Not Available"); break;
	case 4: snprintf(speed, sizeof(speed), "10 Gb/s"); break;
	case 8: snprintf(speed, sizeof(speed), "4 Gb/s"); break;
	case 16: snprintf(speed, sizeof(speed), "8 Gb/s"); break;
	case 32: snprintf(speed, sizeof(speed), "16 Gb/s"); break;
	default: snprintf(speed, sizeof(speed), "%d", p->speed); break;
	}
	I("PortFcId", fc && p->link == LINK_UP ? p->fcid : 0);
	I("PortType", p->link == LINK_UP ? p->port_type : 1);
	I("PortState", p->enabled ? p->link : LINK_DISABLED);
	I("PhysicalPortState", p->enabled ? p->phys_link : LINK_DISABLED);
	S("PortSupportedClassOfService", fc ? "23" : "");
	snprintf(buf, sizeof(buf), "%s Port %d", a->model, p->phys_port);
	S("PortSymbolicName", buf);
	snprintf(buf, sizeof(buf), "/sys/class/scsi_host/host%d", 2 + p->host * 16 + (int)(p - sim_host_of(p)->ports));
	S("OSDeviceName", fc ? buf : "");
	I("PortSupportedSpeed", p->supported_speed);
	I("PortSpeed", p->link == LINK_UP ? p->speed : 0);
	S("cnaPortSpeed", p->link == LINK_UP ? speed : "Not Available");
	S("funcPortSpeed", p->link == LINK_UP ? speed : "Not Available");
	I("PortMaxFrameSize", fc ? 2048 : p->mtu);
	I("NumberOfDiscoveredPorts", p->link == LINK_UP ? p->ntargets : 0);
	I("cnaType", !a->cna ? 0 : (p->special_features & HISF_ISCSI) ? 1 : (p->special_features & HISF_NIC) ? 3 : 2);
	I("MTU", p->mtu);
	I("currentMTU", p->mtu);
	I("LDTO", 30);
	I("defaultETO", 30);
	I("maxCDBLength", 16);
	snprintf(buf, sizeof(buf), "eth%d", 2 + p->phys_port);
	S("nicIfName", nic ? buf : "");
	mac_text(p->perm_mac, buf);
	S("permMacAddr", a->cna ? buf : "");
	mac_text(p->mac, buf);
	S("macAddr", a->cna ? buf : "");
	ip_text(p->ip, buf);
	S("ipAddr", nic ? buf : "");
	ip_text(p->netmask, buf);
	S("subnetMask", nic ? buf : "");
	ip_text(p->gateway, buf);
	S("gatewayAddr", nic ? buf : "");
	S("ipAddrOrigin", nic ? "Static" : "");
	S("ipV6Addr", "");
	S("ipv6GatewayAddr", "");
	chan_bandwidth(p, &bw_min, &bw_max);
	snprintf(buf, sizeof(buf), "%d", bw_min);
	S("qosMinBandwidthLimit", buf);
	snprintf(buf, sizeof(buf), "%d", bw_max);
	S("qosMaxBandwidthLimit", buf);
	vnic = chan_vnic(p, vname, &vlan, &vmin, &vmax);
	Z("vnicEnabled", vnic);
	S("vnicName", vnic ? vname : "");
	I("vnicOuterVlanID", vnic ? vlan : 0);
	snprintf(buf, sizeof(buf), "%d.%02d Gbps", vmax / 10, vmax % 10 * 10);
	S("vnicMaxBandwidth", vnic ? buf : "");
	snprintf(buf, sizeof(buf), "%d.%02d Gbps", vmin / 10, vmin % 10 * 10);
	S("vnicMinBandwidth", vnic ? buf : "");
	I("pfcThrottle", p->pfc_throttle);
	I("interfaceType", p->interface_type);
	S("autoNegSupportedSpeeds", a->cna ? AUTONEG_SPEEDS : "Unknown");
	S("forceSupportedSpeeds", a->cna ? FORCE_SPEEDS : "Unknown");
	S("configuredPortSpeed", p->configured_speed);
	I("portSpeedMode", p->speed_mode);
	S("strPortSpeedMode", p->speed_mode == 3 ? "Force" : p->speed_mode == 2 ? "Auto-Negotiate" : "Default");
	I("dacCableLength", p->cable_len);
	if (p->special_features & HISF_10GBASET) {
		int up = p->enabled && p->link == LINK_UP;
		S("PHYFirmwareRev", "2.4.1");
		S("PHYConfigID", "NW-T10-0003");
		I("phyType", 1);
		Z("autoNegStatus", up);
		Z("autoNegEnabled", 1);
		Z("partnerAutoNegEnabled", up);
		I("lineRate", 3);
		I("cableLength", 30);
		I("phyTemperature", 48 | (95 << 8) | (85 << 16));   /* current, operational max, warning */
		I("pairASNR", up ? 0x8000 | 212 : 0);
		I("pairBSNR", up ? 0x8000 | 208 : 0);
		I("pairCSNR", up ? 0x8000 | 215 : 0);
		I("pairDSNR", up ? 0x8000 | 205 : 0);
		I("linkUpTime", up ? (int)(time(NULL) - p->reset_time) : 0);
		I("pairAAvgMse", up ? 1180 : 0);
		I("pairBAvgMse", up ? 1214 : 0);
		I("pairCAvgMse", up ? 1167 : 0);
		I("pairDAvgMse", up ? 1232 : 0);
		I("cableNVP", sim_nvp(p));
		I("linkDownReason", up ? 0 : 1);
		I("LDPCFrameErrors", 0);
		I("PHYCRCErrors", 0);
	} else {
		S("PHYFirmwareRev", "");
		S("PHYConfigID", "");
	}
	I("SRIOVEnabled", (p->special_features & HISF_NIC) ? p->sriov : 2);
	I("VEPAEnabled", (p->special_features & HISF_NIC) ? p->vepa : 2);
	Z("IscsiBootEnabled", (p->special_features & HISF_ISCSI) && p->iscsi_boot == 1);
	sim_unlock();
	return st;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetAdapterType(JNIEnv *env, jobject self, jint id)
{
	int h, a;
	char buf[128];

	sim_lock();
	sim_init();
	buf[0] = 0;
	for (h = 0; h < SIM_MAX_HOSTS && !buf[0]; h++)
		for (a = 0; sim_hosts[h].used && a < sim_hosts[h].nadapters; a++)
			if (sim_hosts[h].adapters[a].type_id == id) {
				snprintf(buf, sizeof(buf), "%s", sim_hosts[h].adapters[a].description);
				break;
			}
	sim_unlock();
	return jx_jstr(env, buf[0] ? buf : "Unknown");
}

/* ---- VPD: keyword / value pairs through addVPDAttr(byte[], byte[]) ---- */

static int vpd_add(JNIEnv *env, jobject o, const char *key, int keylen, const char *value)
{
	jbyteArray k = jx_new_bytes(env, (const unsigned char *)key, keylen);
	jbyteArray v = jx_new_bytes(env, (const unsigned char *)value, (int)strlen(value));
	int st = jx_call_void(env, o, "addVPDAttr", "([B[B)V", k, v);
	(*env)->DeleteLocalRef(env, k);
	(*env)->DeleteLocalRef(env, v);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVPD(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject o)
{
	sim_port *p;
	sim_adapter *a;
	jobject w;
	char v0[96];
	int st;

	if (o == NULL)
		return RM_ERROR;
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	a = sim_adapter_of(p);
	w = jx_new_wwn(env, sim_host_of(p)->proxy);
	jx_call_void(env, o, "setProxyPort", "(LWwn;)V", w);
	w = jx_new_wwn(env, p->key);
	jx_call_void(env, o, "setObjectPort", "(LWwn;)V", w);
	st = vpd_add(env, o, "\x82\x82", 2, a->description);
	if (st == 0)
		st = vpd_add(env, o, "PN", 2, a->cna ? "P0042-B" : "P0017-C");
	if (st == 0)
		st = vpd_add(env, o, "SN", 2, a->serial);
	if (st == 0)
		st = vpd_add(env, o, "EC", 2, a->hw_version);
	if (st == 0)
		st = vpd_add(env, o, "MN", 2, "NWND");
	snprintf(v0, sizeof(v0), "%s Port %d", a->model, p->phys_port);
	if (st == 0)
		st = vpd_add(env, o, "V0", 2, v0);
	sim_unlock();
	return st;
}

#undef S
#undef I
#undef Z

/* ---- port state: enable / disable applies to every function of the physical port ---- */

static void set_phys_port_enabled(sim_port *p, int enabled)
{
	sim_host *h = sim_host_of(p);
	int i;

	for (i = 0; i < h->nports; i++) {
		sim_port *q = &h->ports[i];
		if (q->adapter == p->adapter && q->phys_port == p->phys_port) {
			q->enabled = enabled;
			disc_queue_port(q, 5);
		}
	}
	disc_queue_done();
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetPortState(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject state)
{
	sim_port *p;
	int enabled;

	if (state == NULL)
		return RM_ERROR;
	enabled = jx_get_bool(env, state, "portEnabled");
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	set_phys_port_enabled(p, enabled);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetPortState(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject state)
{
	sim_port *p;
	int enabled;

	if (state == NULL)
		return RM_ERROR;
	sim_lock();
	p = sim_port_pj(env, proxy, mac);
	enabled = p ? p->enabled : 0;
	sim_unlock();
	if (p == NULL)
		return RM_ERROR;
	return jx_call_void(env, state, "setPortState", "(ZI)V", enabled ? JNI_TRUE : JNI_FALSE, (jint)1);
}

/* speed (e.g. "10Gb", "" in default mode), mode 1 default / 2 auto-negotiate / 3 force, cable length or -1 */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSetPhyPortSpeedSettings(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring speed, jint mode, jint cable)
{
	sim_port *p;
	sim_adapter *a;
	sim_host *h;
	char sp[16], list[64], *tok, *save;
	int found = 0, i;

	jx_cstr(env, speed, sp, sizeof(sp));
	if (mode < 1 || mode > 3)
		return 432;                         /* invalid value */
	if (mode != 1 && !sp[0])
		return 430;                         /* speed required */
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	a = sim_adapter_of(p);
	if (!a->cna) {
		sim_unlock();
		return 248;                         /* not supported by the hardware */
	}
	if (mode != 1) {
		snprintf(list, sizeof(list), "%s", mode == 2 ? AUTONEG_SPEEDS : FORCE_SPEEDS);
		for (tok = strtok_r(list, ",", &save); tok; tok = strtok_r(NULL, ",", &save))
			if (strcmp(tok, sp) == 0)
				found = 1;
		if (!found) {
			sim_unlock();
			return 434;                 /* this speed is not supported */
		}
		if (mode == 3 && p->interface_type == 4 && cable < 0) {
			sim_unlock();
			return 431;                 /* cable length required */
		}
	}
	h = sim_host_of(p);
	for (i = 0; i < h->nports; i++) {
		sim_port *q = &h->ports[i];
		if (q->adapter != p->adapter || q->phys_port != p->phys_port)
			continue;
		q->speed_mode = mode;
		q->cable_len = mode == 3 ? cable : -1;
		snprintf(q->configured_speed, sizeof(q->configured_speed), "%s", mode == 1 ? "10Gb" : sp);
		q->speed = strcmp(q->configured_speed, "1Gb") == 0 ? 1 : 4;
	}
	sim_unlock();
	return RM_OK;
}

/* ---- transceiver (SFF-8472) data ---- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetSffData(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject o, jboolean remote)
{
	sim_port *p;
	sim_adapter *a;
	jint oui[3] = { 0x00, 0x4E, 0x57 };
	jintArray ouiArr;
	char sn[32], pn[32];
	int up, st;

	if (o == NULL)
		return RM_ERROR;
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	a = sim_adapter_of(p);
	up = p->enabled && p->link == LINK_UP;
	snprintf(sn, sizeof(sn), "NWS%02d%02d%04d", p->host, p->adapter, 1000 + p->phys_port);
	snprintf(pn, sizeof(pn), "%s", a->cna ? "NW-SFP10-SR" : "NW-SFP16-SW");
	ouiArr = (*env)->NewIntArray(env, 3);
	(*env)->SetIntArrayRegion(env, ouiArr, 0, 3, oui);
	st = jx_call_void(env, o, "SetDigitalDiagnostics",
		"(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[IIIIJIFFFFFZZZI)V",
		jx_jstr(env, "NORTHWIND"), jx_jstr(env, sn), jx_jstr(env, "240315"), jx_jstr(env, pn), jx_jstr(env, "A1"),
		ouiArr, (jint)3, (jint)4, (jint)7, (jlong)850, (jint)(a->cna ? 0x81 : 0x70),
		(jfloat)(up ? 0.56 : 0.0), (jfloat)(up ? 0.48 : 0.0), (jfloat)3.31, (jfloat)(36.5 + p->phys_port),
		(jfloat)(up ? 7.2 : 0.0), JNI_TRUE, JNI_TRUE, JNI_TRUE, (jint)2);
	sim_unlock();
	(*env)->DeleteLocalRef(env, ouiArr);
	return st;
}
