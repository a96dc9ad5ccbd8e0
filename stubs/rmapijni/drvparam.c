/*
 * Stand-in for the adapter management library (librmapijni): driver parameters. Each host keeps
 * host-wide (global) values; a port answers its own value when one was set for it, else the global one.
 */
#include <stdio.h>
#include <errno.h>
#include <stdlib.h>
#include "rmapijni.h"

#define RM_ARG                4
#define RM_PARAMETER_INVALID  21
#define DRIVER_TYPE_LINUX_8X  5

typedef struct {
	const char *name;
	long long def, min, max;
	int dynamic;     /* 0 reboot, 1 immediate, 2 restart driver, 3 reboot (Linux), 4 restart (Linux), 5 port reset */
	int type;        /* 0 numeric, 1 boolean */
	int hex;
	int fc_only;     /* not offered by FCoE functions */
	const char *description;
} param_def;

static const param_def params[] = {
	{ "log-verbose",     0,    0, 0x7FFFFFFF, 1, 0, 1, 0, "Verbose logging bit-mask" },
	{ "lun-queue-depth", 30,   1, 128,        4, 0, 0, 0, "Max number of FCP commands queued to a LUN" },
	{ "hba-queue-depth", 8192, 32, 8192,      4, 0, 0, 0, "Max number of FCP commands queued to the adapter" },
	{ "nodev-tmo",       30,   0, 255,        1, 0, 0, 0, "Seconds to hold I/O when a remote port is lost" },
	{ "scan-down",       1,    0, 1,          3, 1, 0, 0, "Start scanning for devices from the highest ALPA" },
	{ "link-speed",      0,    0, 16,         5, 0, 0, 1, "Select link speed: 0 auto, 4, 8 or 16 Gb/s" },
	{ "topology",        0,    0, 6,          5, 0, 0, 1, "Link topology: 0 auto, 2 point-to-point, 4 loop, 6 auto (point-to-point first)" },
	{ "enable-auth",     1,    0, 1,          4, 0, 0, 1, "Enable FC-SP authentication" },
	{ "enable-npiv",     1,    0, 1,          4, 1, 0, 0, "Enable NPIV virtual ports" },
	{ "EnableXLane",     1,    0, 1,          1, 1, 0, 1, "Enable ExpressLane priority" },
	{ "XLanePriority",   0,    0, 127,        1, 0, 0, 1, "ExpressLane CS_CTL priority" },
	{ "use-msi",         2,    0, 2,          3, 0, 0, 0, "Interrupt mode: 0 INTx, 1 MSI, 2 MSI-X" },
};
#define NPARAMS ((int)(sizeof(params) / sizeof(params[0])))

static long long global_val[SIM_MAX_HOSTS][NPARAMS];
static long long port_val[SIM_MAX_HOSTS][SIM_MAX_PORTS][NPARAMS];
static unsigned char port_set[SIM_MAX_HOSTS][SIM_MAX_PORTS][NPARAMS];
static int ready[SIM_MAX_HOSTS];

static void init_host(int h)
{
	int i;

	if (ready[h])
		return;
	for (i = 0; i < NPARAMS; i++)
		global_val[h][i] = params[i].def;
	memset(port_set[h], 0, sizeof(port_set[h]));
	ready[h] = 1;
}

static sim_port *port_of(JNIEnv *env, jobject proxy, jobject wwn)
{
	sim_port *p = sim_port_pj(env, proxy, wwn);

	if (p != NULL)
		init_host(p->host);
	return p;
}

static int offered(sim_port *p, int i)
{
	if (p->special_features & (HISF_NIC | HISF_ISCSI))
		return 0;
	return !(params[i].fc_only && p->special_features != 0);
}

static int find_param(const char *name)
{
	int i;

	for (i = 0; i < NPARAMS; i++)
		if (strcmp(params[i].name, name) == 0)
			return i;
	return -1;
}

static int fill_list(JNIEnv *env, jobject list, sim_port *p, int global)
{
	int i, st = RM_OK;
	int idx = (int)(p - sim_host_of(p)->ports);

	for (i = 0; i < NPARAMS && st == RM_OK; i++) {
		jobject dp;
		jstring name, desc;
		long long v;
		if (!offered(p, i))
			continue;
		v = (!global && port_set[p->host][idx][i]) ? port_val[p->host][idx][i] : global_val[p->host][i];
		dp = jx_new(env, "DriverParam");
		if (dp == NULL)
			return ERR_JNI_OBJECT_ALLOC;
		name = jx_jstr(env, params[i].name);
		desc = jx_jstr(env, params[i].description);
		st = jx_call_void(env, dp, "setDriverParam", "(Ljava/lang/String;JJJJIIIZLjava/lang/String;)V",
				  name, (jlong)v, (jlong)params[i].def, (jlong)params[i].min, (jlong)params[i].max,
				  (jint)params[i].dynamic, (jint)1, (jint)params[i].type,
				  params[i].hex ? JNI_TRUE : JNI_FALSE, desc);
		if (st == RM_OK && global)
			jx_set_bool(env, dp, "global", 1);
		if (st == RM_OK)
			st = jx_list_add(env, list, dp);
		(*env)->DeleteLocalRef(env, name);
		(*env)->DeleteLocalRef(env, desc);
		(*env)->DeleteLocalRef(env, dp);
	}
	return st;
}

static jint get_params(JNIEnv *env, jobject proxy, jobject wwn, jobject list, int global)
{
	sim_port *p;
	int st;

	if (list == NULL)
		return RM_ERROR;
	sim_lock();
	p = port_of(env, proxy, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	if (p->special_features & (HISF_NIC | HISF_ISCSI)) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	st = fill_list(env, list, p, global);
	sim_unlock();
	return st;
}

/* stores a checked value: for the whole host (ports lose their own value) or for the port; 0, 21 or 4 */
static int set_value(sim_port *p, const char *name, long long v, int global)
{
	int i, j, idx;
	sim_host *h = sim_host_of(p);

	i = find_param(name);
	if (i < 0 || !offered(p, i))
		return RM_PARAMETER_INVALID;
	if (v < params[i].min || v > params[i].max)
		return RM_ARG;
	idx = (int)(p - h->ports);
	if (global) {
		global_val[p->host][i] = v;
		for (j = 0; j < h->nports; j++)
			port_set[p->host][j][i] = 0;
	} else {
		port_val[p->host][idx][i] = v;
		port_set[p->host][idx][i] = 1;
	}
	return RM_OK;
}

/* sets one parameter given as text (a .dpv line); 0, 21 unknown name or 4 bad value */
int sim_dp_set(sim_port *p, const char *name, const char *value, int global)
{
	char *end;
	long long v;
	int st;

	if (p == NULL || name == NULL || value == NULL)
		return RM_ERROR;
	v = strtoll(value, &end, 0);
	if (end == value || *end)
		return RM_ARG;
	sim_lock();
	init_host(p->host);
	st = set_value(p, name, v, global);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetDriverParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject list, jboolean refresh)
{
	return get_params(env, proxy, wwn, list, 0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetDriverParamsGlobal(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject list, jboolean refresh)
{
	return get_params(env, proxy, wwn, list, 1);
}

/* the driver type code: 5 (Linux 8.x) for FC ports and FCoE functions, -1 for NIC/iSCSI functions */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetDriverType(JNIEnv *env, jobject self, jobject proxy, jobject wwn)
{
	sim_port *p;
	int t;

	sim_lock();
	p = port_of(env, proxy, wwn);
	t = (p == NULL || (p->special_features & (HISF_NIC | HISF_ISCSI))) ? -1 : DRIVER_TYPE_LINUX_8X;
	sim_unlock();
	return t;
}

/* reads paramName, paramValueNumeric and global from the DriverParam */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSetDriverParam(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject dp, jboolean refresh)
{
	sim_port *p;
	char name[64];
	long long v;
	int global, st;

	if (dp == NULL)
		return RM_ERROR;
	jx_get_str(env, dp, "paramName", name, sizeof(name));
	v = jx_get_long(env, dp, "paramValueNumeric");
	global = jx_get_bool(env, dp, "global");
	sim_lock();
	p = port_of(env, proxy, wwn);
	st = p ? set_value(p, name, v, global) : RM_ERROR;
	sim_unlock();
	return st;
}

/* writes the selected parameters of the list as "name=value" lines; 108 when the directory is missing */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSaveDriverParameters(JNIEnv *env, jobject self, jstring file, jstring drv, jstring ver, jstring date, jobject list)
{
	char path[1024], d[64], v[64], dt[64], name[64];
	FILE *f;
	int i, n;

	jx_cstr(env, file, path, sizeof(path));
	jx_cstr(env, drv, d, sizeof(d));
	jx_cstr(env, ver, v, sizeof(v));
	jx_cstr(env, date, dt, sizeof(dt));
	if (!path[0] || list == NULL)
		return RM_ERROR;
	f = fopen(path, "w");
	if (f == NULL)
		return errno == ENOENT ? RM_DOES_NOT_EXIST : RM_ERROR;
	fprintf(f, "# driver parameters\ndriver=%s\nversion=%s\ndate=%s\n", d, v, dt);
	n = jx_list_size(env, list);
	for (i = 0; i < n; i++) {
		jobject dp = jx_list_get(env, list, i);
		if (dp == NULL)
			continue;
		if (jx_get_bool(env, dp, "selected")) {
			jx_get_str(env, dp, "paramName", name, sizeof(name));
			if (jx_get_int(env, dp, "paramType") == 2) {
				char sv[256];
				jx_get_str(env, dp, "paramValueString", sv, sizeof(sv));
				fprintf(f, "%s=%s\n", name, sv);
			} else {
				fprintf(f, "%s=%lld\n", name, (long long)jx_get_long(env, dp, "paramValueNumeric"));
			}
		}
		(*env)->DeleteLocalRef(env, dp);
	}
	if (fclose(f) != 0)
		return RM_ERROR;
	return RM_OK;
}
