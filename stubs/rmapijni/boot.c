/*
 * Stand-in for the adapter management library (librmapijni): boot code, boot from SAN
 * configuration, network boot, wake-up parameters and the flash load list.
 */
#include <stdio.h>
#include "rmapijni.h"

#define ST_ERROR_ARG              4
#define ST_BOOT_BIOS_NOT_PRESENT  155
#define ST_INVALID_PARAM          21      /* PARAMETER_INVALID */

#define BOOT_TYPES   3      /* BootParams.BOOT_TYPE_X86, _EFI, _OPEN_BOOT */
#define BOOT_DEVICES 8

typedef struct boot_dev {
	unsigned char wwpn[8];
	int did;
	int lun;
	unsigned char lun8[8];
	int target_id;
} boot_dev;

typedef struct boot_cfg {
	int configured;
	int bfs;                 /* boot from SAN */
	int topology, link_speed, alpa, plogi;
	int auto_sector, auto_scan, edd30, envvar, spinup, start_unit;
	int target_scan, dev_path, max_luns, reset_delay, sfs;
	boot_dev dev[BOOT_DEVICES];
} boot_cfg;

typedef struct boot_port {
	int used;
	unsigned char id[8];
	boot_cfg cfg[BOOT_TYPES];
	char netboot[16];       /* network boot method of a NIC function ("" = PXE) */
	int  netboot_on;        /* 1 on, 0 off, -1 not set (the adapter's boot BIOS state) */
} boot_port;

static boot_port boot_ports[SIM_MAX_HOSTS][SIM_MAX_PORTS];

static int boot_is_fc(sim_port *p)
{
	return p->special_features == 0 || (p->special_features & (HISF_FCOE | HISF_LANCER | 0x01));
}

static void boot_defaults(boot_cfg *c)
{
	memset(c, 0, sizeof(*c));
	c->max_luns = 256;
}

/* call under sim_lock */
static boot_port *boot_state(sim_port *p)
{
	int idx = (int)(p - sim_hosts[p->host].ports), t;
	boot_port *b = &boot_ports[p->host][idx];

	if (!b->used || memcmp(b->id, p->key, 8) != 0) {
		b->used = 1;
		memcpy(b->id, p->key, 8);
		for (t = 0; t < BOOT_TYPES; t++)
			boot_defaults(&b->cfg[t]);
		b->netboot[0] = 0;
		b->netboot_on = -1;
	}
	return b;
}

/* the network boot method set on the NIC function: "PXE" or "iBFT" */
const char *sim_netboot_method(sim_port *p)
{
	const char *m;

	sim_lock();
	m = boot_state(p)->netboot;
	sim_unlock();
	return m[0] ? m : "PXE";
}

int sim_netboot_enabled(sim_port *p)
{
	int on;

	sim_lock();
	on = boot_state(p)->netboot_on;
	if (on < 0)
		on = sim_adapter_of(p)->bios_state;
	sim_unlock();
	return on;
}

/* ---------------- boot code on/off, network boot ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetBootBiosState(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jboolean enable)
{
	sim_port *p;
	sim_adapter *a;
	int st = 0;

	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (p->special_features & HISF_ISCSI)
		st = RM_NOT_SUPPORTED;
	else {
		a = sim_adapter_of(p);
		if (a->bios_state == 2)
			st = ST_BOOT_BIOS_NOT_PRESENT;
		else
			a->bios_state = enable ? 1 : 0;
	}
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetNetbootParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jint enable, jstring method)
{
	char m[16];
	sim_port *p;
	sim_adapter *a;
	int st = 0;

	jx_cstr(env, method, m, sizeof(m));
	if (enable == 1) {
		if (strcmp(m, "PXE") != 0 && strcmp(m, "iBFT") != 0)
			return ST_ERROR_ARG;
	} else if (enable != 0)
		return ST_ERROR_ARG;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (!(p->special_features & HISF_NIC))
		st = RM_NOT_SUPPORTED;
	else {
		a = sim_adapter_of(p);
		if (a->bios_state == 2)
			st = ST_BOOT_BIOS_NOT_PRESENT;
		else {
			boot_state(p)->netboot_on = enable;
			if (enable)
				snprintf(boot_state(p)->netboot, sizeof(boot_state(p)->netboot), "%s", m);
		}
	}
	sim_unlock();
	return st;
}

/* ---------------- boot from SAN ---------------- */

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniIsBootTypeConfigured(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jint type)
{
	sim_port *p;
	int r = 0;

	if (type < 0 || type >= BOOT_TYPES)
		return JNI_FALSE;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p != NULL && boot_is_fc(p))
		r = boot_state(p)->cfg[type].configured;
	sim_unlock();
	return r ? JNI_TRUE : JNI_FALSE;
}

static int set_int_param(JNIEnv *env, jobject params, const char *name, int cur, int def, int max, int min)
{
	jobject bp = jx_get_obj(env, params, name, "LBootParam;");
	int st;

	if (bp == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	st = jx_call_void(env, bp, "setBootParam", "(IIII)V", (jint)cur, (jint)def, (jint)max, (jint)min);
	(*env)->DeleteLocalRef(env, bp);
	return st;
}

static int set_bool_param(JNIEnv *env, jobject params, const char *name, int cur, int def)
{
	jobject bp = jx_get_obj(env, params, name, "LBootParam;");
	int st;

	if (bp == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	st = jx_call_void(env, bp, "setBootParamBoolean", "(ZZ)V", (jboolean)(cur != 0), (jboolean)(def != 0));
	(*env)->DeleteLocalRef(env, bp);
	return st;
}

static int pending_int(JNIEnv *env, jobject params, const char *name)
{
	jobject bp = jx_get_obj(env, params, name, "LBootParam;");
	int v = 0;

	if (bp) {
		v = jx_get_int(env, bp, "pendingValueInt");
		(*env)->DeleteLocalRef(env, bp);
	}
	return v;
}

static int pending_bool(JNIEnv *env, jobject params, const char *name)
{
	jobject bp = jx_get_obj(env, params, name, "LBootParam;");
	int v = 0;

	if (bp) {
		v = jx_get_bool(env, bp, "pendingValueBoolean");
		(*env)->DeleteLocalRef(env, bp);
	}
	return v;
}

static int valid_speed(int s)
{
	return s == 0 || s == 1 || s == 2 || s == 4 || s == 8 || s == 10 || s == 16 || s == 32;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetBootParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject params, jint type)
{
	sim_port *p;
	boot_cfg c;
	int adapter_boot = 0, st = 0, k, n;
	jobject list;

	if (params == NULL || type < 0 || type >= BOOT_TYPES)
		return ST_ERROR_ARG;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (!boot_is_fc(p))
		st = RM_NOT_SUPPORTED;
	else if (sim_adapter_of(p)->bios_state == 2)
		st = ST_BOOT_BIOS_NOT_PRESENT;
	else {
		c = boot_state(p)->cfg[type];
		adapter_boot = sim_adapter_of(p)->bios_state == 1;
	}
	sim_unlock();
	if (st != 0)
		return st;

	st = set_bool_param(env, params, "adapterBootEnabled", adapter_boot, 1);
	if (st == 0) st = set_bool_param(env, params, "bootFromSanEnabled", c.bfs, 0);
	if (st == 0) st = set_int_param(env, params, "topology", c.topology, 0, 3, 0);
	if (st == 0) st = set_int_param(env, params, "linkSpeed", c.link_speed, 0, 32, 0);
	if (st == 0) st = set_int_param(env, params, "defaultAlpa", c.alpa, 0, 0xEF, 0);
	if (st == 0) st = set_int_param(env, params, "plogiRetryTimer", c.plogi, 0, 3, 0);
	if (st == 0) st = set_bool_param(env, params, "autoBootSectorEnabled", c.auto_sector, 0);
	if (st == 0) st = set_int_param(env, params, "autoScan", c.auto_scan, 0, 3, 0);
	if (st == 0) st = set_bool_param(env, params, "edd30Enabled", c.edd30, 0);
	if (st == 0) st = set_bool_param(env, params, "envVarEnabled", c.envvar, 0);
	if (st == 0) st = set_bool_param(env, params, "spinupDelayEnabled", c.spinup, 0);
	if (st == 0) st = set_bool_param(env, params, "startUnitCommandEnabled", c.start_unit, 0);
	if (st == 0) st = set_int_param(env, params, "bootTargetScan", c.target_scan, 0, 2, 0);
	if (st == 0) st = set_int_param(env, params, "devicePathSelection", c.dev_path, 0, 1, 0);
	if (st == 0) st = set_int_param(env, params, "maxLunsPerTarget", c.max_luns, 256, 4096, 1);
	if (st == 0) st = set_int_param(env, params, "resetDelayTimer", c.reset_delay, 0, 255, 0);
	if (st == 0) st = set_bool_param(env, params, "sfsEnabled", c.sfs, 0);
	if (st == 0) st = jx_set_bool(env, params, "configured", c.configured);
	if (st != 0)
		return st;

	list = jx_get_obj(env, params, "bootDevices", "Ljava/util/ArrayList;");
	n = list ? jx_list_size(env, list) : 0;
	for (k = 0; k < n && k < BOOT_DEVICES && st == 0; k++) {
		jobject d = jx_list_get(env, list, k);
		jobject w = jx_new_wwn(env, c.dev[k].wwpn);
		jbyteArray b = jx_new_bytes(env, c.dev[k].lun8, 8);

		if (d == NULL || w == NULL || b == NULL)
			st = ERR_JNI_OBJECT_ALLOC;
		else if (type == 0)
			st = jx_call_void(env, d, "setBootDeviceParamsX86", "(LWwn;II)V", w, (jint)c.dev[k].did, (jint)c.dev[k].lun);
		else if (type == 1) {
			st = jx_call_void(env, d, "setBootDeviceParamsEfi", "(LWwn;IJ)V", w, (jint)c.dev[k].did, (jlong)c.dev[k].lun);
			if (st == 0)
				st = jx_call_void(env, d, "setEightByteLun", "([BZ)V", b, (jboolean)0);
			if (st == 0)
				st = jx_call_void(env, d, "setEightByteLun", "([BZ)V", b, (jboolean)1);
		} else
			st = jx_call_void(env, d, "setBootDeviceParamsOpenBoot", "(LWwn;II[BI)V",
					  w, (jint)c.dev[k].did, (jint)c.dev[k].lun, b, (jint)c.dev[k].target_id);
		if (d) (*env)->DeleteLocalRef(env, d);
		if (w) (*env)->DeleteLocalRef(env, w);
		if (b) (*env)->DeleteLocalRef(env, b);
	}
	if (list)
		(*env)->DeleteLocalRef(env, list);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetBootParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject params, jint type)
{
	sim_port *p;
	boot_cfg c;
	int adapter_boot, st = 0, k, n, any = 0;
	jobject list;

	if (params == NULL || type < 0 || type >= BOOT_TYPES)
		return ST_ERROR_ARG;
	boot_defaults(&c);
	adapter_boot = pending_bool(env, params, "adapterBootEnabled");
	c.bfs = pending_bool(env, params, "bootFromSanEnabled");
	c.topology = pending_int(env, params, "topology");
	c.link_speed = pending_int(env, params, "linkSpeed");
	c.alpa = pending_int(env, params, "defaultAlpa");
	c.plogi = pending_int(env, params, "plogiRetryTimer");
	c.auto_sector = pending_bool(env, params, "autoBootSectorEnabled");
	c.auto_scan = pending_int(env, params, "autoScan");
	c.edd30 = pending_bool(env, params, "edd30Enabled");
	c.envvar = pending_bool(env, params, "envVarEnabled");
	c.spinup = pending_bool(env, params, "spinupDelayEnabled");
	c.start_unit = pending_bool(env, params, "startUnitCommandEnabled");
	c.target_scan = pending_int(env, params, "bootTargetScan");
	c.dev_path = pending_int(env, params, "devicePathSelection");
	c.max_luns = pending_int(env, params, "maxLunsPerTarget");
	c.reset_delay = pending_int(env, params, "resetDelayTimer");
	c.sfs = pending_bool(env, params, "sfsEnabled");

	list = jx_get_obj(env, params, "bootDevices", "Ljava/util/ArrayList;");
	n = list ? jx_list_size(env, list) : 0;
	for (k = 0; k < n && k < BOOT_DEVICES; k++) {
		jobject d = jx_list_get(env, list, k);
		jobject w, b;
		if (d == NULL)
			continue;
		w = jx_get_obj(env, d, "targetWwpnPending", "LWwn;");
		if (w) {
			jx_bytes8(env, w, c.dev[k].wwpn);
			(*env)->DeleteLocalRef(env, w);
		}
		b = jx_get_obj(env, d, "eightByteLunPending", "[B");
		if (b) {
			jx_bytes8(env, b, c.dev[k].lun8);
			(*env)->DeleteLocalRef(env, b);
		}
		c.dev[k].did = jx_get_int(env, d, "targetDidPending");
		c.dev[k].lun = jx_get_int(env, d, "lunPending");
		c.dev[k].target_id = jx_get_int(env, d, "targetIdPending");
		(*env)->DeleteLocalRef(env, d);
	}
	if (list)
		(*env)->DeleteLocalRef(env, list);

	/* the boot code takes only values in range */
	if (c.topology < 0 || c.topology > 3 || !valid_speed(c.link_speed) || c.alpa < 0 || c.alpa > 0xEF ||
	    c.plogi < 0 || c.plogi > 3 || c.auto_scan < 0 || c.auto_scan > 3 || c.target_scan < 0 || c.target_scan > 2 ||
	    c.dev_path < 0 || c.dev_path > 1 || c.max_luns < 1 || c.max_luns > 4096 ||
	    c.reset_delay < 0 || c.reset_delay > 255)
		return ST_INVALID_PARAM;
	for (k = 0; k < BOOT_DEVICES; k++) {
		static const unsigned char zero[8];
		/* LUN 0-255, EFI 0-65535 (the dialog's ranges) */
		if (c.dev[k].did < 0 || c.dev[k].did > 0xFFFFFF || c.dev[k].lun < 0 || c.dev[k].lun > (type == 1 ? 65535 : 255))
			return ST_INVALID_PARAM;
		if (memcmp(c.dev[k].wwpn, zero, 8) != 0 || c.dev[k].did != 0)
			any = 1;
	}
	c.configured = c.bfs || any;

	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (!boot_is_fc(p))
		st = RM_NOT_SUPPORTED;
	else {
		sim_adapter *a = sim_adapter_of(p);
		if (a->bios_state == 2)
			st = ST_BOOT_BIOS_NOT_PRESENT;
		else {
			boot_state(p)->cfg[type] = c;
			a->bios_state = adapter_boot ? 1 : 0;
		}
	}
	sim_unlock();
	return st;
}

/* ---------------- wake-up parameters and flash load list ---------------- */

/* "a.b.c" -> two words, e.g. 2.10.4 -> {0x0210, 0x0004} */
static void version_words(const char *v, jint w[2])
{
	int a = 0, b = 0, c = 0;
	sscanf(v, "%d.%d.%d", &a, &b, &c);
	w[0] = (a << 8) | (b & 0xFF);
	w[1] = c;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetWakeupParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject wp)
{
	sim_port *p;
	sim_adapter a;
	jint w[7][2];
	jintArray arr[7];
	int i, st = 0;

	if (wp == NULL)
		return ST_ERROR_ARG;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (!boot_is_fc(p))
		st = RM_NOT_SUPPORTED;
	else
		a = *sim_adapter_of(p);
	sim_unlock();
	if (st != 0)
		return st;
	memset(w, 0, sizeof(w));
	version_words(a.fw_version, w[0]);               /* initial load */
	if (a.bios_state == 1)
		version_words(a.boot_version, w[1]);     /* boot BIOS */
	if (a.sli_mode == 3)
		version_words(a.fw_version, w[4]);       /* SLI-3 */
	else
		version_words(a.fw_version, w[5]);       /* SLI-4 */
	for (i = 0; i < 7; i++) {
		arr[i] = (*env)->NewIntArray(env, 2);
		if (arr[i] == NULL)
			return ERR_JNI_OBJECT_ALLOC;
		(*env)->SetIntArrayRegion(env, arr[i], 0, 2, w[i]);
	}
	/* order: initialLoad, flags, bootBios, sli1, sli2, sli3, sli4, erom, hasExpansionRom */
	st = jx_call_void(env, wp, "SetWakeupParams", "([II[I[I[I[I[I[II)V",
			  arr[0], (jint)(a.bios_state == 1 ? 1 : 0), arr[1], arr[2], arr[3], arr[4], arr[5], arr[6], (jint)0);
	for (i = 0; i < 7; i++)
		(*env)->DeleteLocalRef(env, arr[i]);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetLoadListParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject list)
{
	sim_port *p;
	sim_adapter a;
	int i, st = 0, n;
	struct { const char *type; const char *rev; const char *descr; int wakeup; } e[4];

	if (list == NULL)
		return ST_ERROR_ARG;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (!boot_is_fc(p))
		st = RM_NOT_SUPPORTED;
	else
		a = *sim_adapter_of(p);
	sim_unlock();
	if (st != 0)
		return st;
	n = 0;
	e[n].type = a.sli_mode == 4 ? "SLI4" : "SLI3"; e[n].rev = a.flash_fw; e[n].descr = "Operational firmware"; e[n].wakeup = 1; n++;
	e[n].type = "KERNEL"; e[n].rev = a.kernel_version; e[n].descr = "Kernel"; e[n].wakeup = 1; n++;
	if (a.bios_state != 2) {
		e[n].type = "BOOT"; e[n].rev = a.boot_version; e[n].descr = "Boot BIOS"; e[n].wakeup = a.bios_state == 1; n++;
	}
	e[n].type = "END"; e[n].rev = ""; e[n].descr = "End of list"; e[n].wakeup = 0; n++;   /* not shown */
	for (i = 0; i < n && st == 0; i++) {
		jobject o = jx_new(env, "LoadListParamsEntry");
		jintArray wd = (*env)->NewIntArray(env, 2);
		jstring t = jx_jstr(env, e[i].type), r = jx_jstr(env, e[i].rev), d = jx_jstr(env, e[i].descr);
		jint words[2];

		if (o == NULL || wd == NULL || t == NULL || r == NULL || d == NULL)
			return ERR_JNI_OBJECT_ALLOC;
		version_words(e[i].rev, words);
		(*env)->SetIntArrayRegion(env, wd, 0, 2, words);
		st = jx_call_void(env, o, "SetLoadListParamsEntry",
				  "(IIII[ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V",
				  (jint)(0x20000 * i), (jint)0x20000, (jint)(i + 1 < n ? i + 1 : 0), (jint)(i > 0 ? i - 1 : 0),
				  wd, t, r, d, (jint)e[i].wakeup);
		if (st == 0)
			st = jx_list_add(env, list, o);
		(*env)->DeleteLocalRef(env, o);
		(*env)->DeleteLocalRef(env, wd);
		(*env)->DeleteLocalRef(env, t);
		(*env)->DeleteLocalRef(env, r);
		(*env)->DeleteLocalRef(env, d);
	}
	return st;
}
