/*
 * Stand-in for the adapter management library (librmapijni): platform, versions, install
 * directory, management mode, options, context, report, secure-management sign-in and test hooks.
 */
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>
#include <time.h>
#include <sys/stat.h>
#include <strings.h>
#include "rmapijni.h"

#define ERROR_BAD_ADDRESS        4
#define ERROR_AUTHENTICATE_FAIL  180
#define ERROR_ADMIN_LOGIN        183

static const char *adapter_set = "NW-FC2200,NW-CN4200,NW-FE1100,NW-FN2100,NW-CN5200,NW-FC3100";

static struct {
	int mode;               /* 1 local-only, 2 local-plus, 3 full, 4 management host, 5 secure */
	int read_only;
	int user_modifiable;
	int tcp_port;
	char mgmt_host[256];
	int exclusion;
} mgmt = { 3, 0, 1, 23333, "", 0 };

static struct {
	int set;
	int host, fabric, vport, local_only, advanced, tool_tips;
	int height, width, x, y, maximized;
	double splitter;
} options;

static char context[4096];
static int report_status;   /* 0 idle/done, 1 failed */

/* the process's effective user: root is the administrator */
JNIEXPORT jboolean JNICALL Java_RmApiJni_JniIsAdminUser(JNIEnv *env, jobject self)
{
	return geteuid() == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetPlatform(JNIEnv *env, jobject self)
{
	sim_init();
	return jx_jstr(env, sim_local->platform);
}

static const char *version_of(int type)
{
	switch (type) {
	case 101: return "5.2.1.0";      /* the program */
	case 102: return "5.2.1.0";      /* management library */
	case 103: return "5.2.1.0";      /* discovery */
	case 104: return "8.3.5.1";      /* driver interface library */
	case 105: return "4.6.142.10";   /* converged adapter service */
	case 106: return "4.6.142.10";   /* converged adapter library */
	case 107: return "5.2.1.0";      /* management agent */
	case 108: return "1.0.3";
	case 109: return "4.6.142.10";
	default:  return NULL;
	}
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVersion(JNIEnv *env, jobject self, jint type, jobject w)
{
	const char *v = version_of(type);

	if (w == NULL)
		return RM_ERROR;
	if (v == NULL)
		return RM_NOT_SUPPORTED;
	return jx_call_void(env, w, "setGenericStringWrapper", "(Ljava/lang/String;I)V", jx_jstr(env, v), (jint)0);
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetMILIVersion(JNIEnv *env, jobject self)
{
	return jx_jstr(env, version_of(106));
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetOCNVersion(JNIEnv *env, jobject self)
{
	return jx_jstr(env, version_of(109));
}

/* $HOME/.nwmgr/ (created on first use), or /tmp/nwmgr/ without a home */
static char *install_dir(char *dir, int size)
{
	const char *home = getenv("HOME");

	if (home != NULL && home[0])
		snprintf(dir, size, "%s/.nwmgr/", home);
	else
		snprintf(dir, size, "/tmp/nwmgr/");
	mkdir(dir, 0755);
	return dir;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetAppInstallDir(JNIEnv *env, jobject self)
{
	char dir[512];

	return jx_jstr(env, install_dir(dir, sizeof(dir)));
}

static char *conf_path(char *path, int size)
{
	char dir[512];

	snprintf(path, size, "%sconfig", install_dir(dir, sizeof(dir)));
	mkdir(path, 0755);
	strncat(path, "/nwmgr.conf", size - strlen(path) - 1);
	return path;
}

int sim_conf_get(const char *key, char *val, int size)
{
	char path[600], line[1024];
	size_t n = strlen(key);
	FILE *f = fopen(conf_path(path, sizeof(path)), "r");
	int found = 0;

	while (f != NULL && !found && fgets(line, sizeof(line), f) != NULL)
		if (strncmp(line, key, n) == 0 && line[n] == '=') {
			line[strcspn(line, "\n")] = 0;
			snprintf(val, size, "%s", line + n + 1);
			found = 1;
		}
	if (f != NULL)
		fclose(f);
	return found;
}

/* rewrites the file with the key's new line (readable by the user only: it holds the CIM password) */
void sim_conf_put(const char *key, const char *val)
{
	char path[600], tmp[620], line[1024];
	size_t n = strlen(key);
	FILE *in, *out;

	conf_path(path, sizeof(path));
	snprintf(tmp, sizeof(tmp), "%s.new", path);
	out = fopen(tmp, "w");
	if (out == NULL)
		return;
	chmod(tmp, 0600);
	in = fopen(path, "r");
	while (in != NULL && fgets(line, sizeof(line), in) != NULL)
		if (!(strncmp(line, key, n) == 0 && line[n] == '='))
			fputs(line, out);
	if (in != NULL)
		fclose(in);
	fprintf(out, "%s=%s\n", key, val);
	fclose(out);
	rename(tmp, path);
}

/* management mode and view options as the last run saved them */
static void load_saved(void)
{
	static int loaded;
	char v[512];

	if (loaded)
		return;
	loaded = 1;
	if (sim_conf_get("ManagementMode", v, sizeof(v)))
		sscanf(v, "%d %d %d %d", &mgmt.mode, &mgmt.read_only, &mgmt.tcp_port, &mgmt.exclusion);
	sim_conf_get("ManagementHost", mgmt.mgmt_host, sizeof(mgmt.mgmt_host));
	if (sim_conf_get("RMOptions", v, sizeof(v)))
		options.set = sscanf(v, "%d %d %d %d %d %d %d %d %d %d %d %lf", &options.host, &options.fabric,
				     &options.vport, &options.local_only, &options.advanced, &options.tool_tips,
				     &options.height, &options.width, &options.x, &options.y, &options.maximized,
				     &options.splitter) == 12;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetAdapterSet(JNIEnv *env, jobject self)
{
	return jx_jstr(env, adapter_set);
}

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniIsWindowsSeven(JNIEnv *env, jobject self)
{
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniIsHBAnywareGUIactive(JNIEnv *env, jobject self)
{
	return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniWindowsCleanup(JNIEnv *env, jobject self)
{
	return RM_NOT_SUPPORTED;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetManagementMode(JNIEnv *env, jobject self, jobject m)
{
	int st;

	if (m == NULL)
		return RM_ERROR;
	sim_lock();
	load_saved();
	st = jx_call_void(env, m, "setManagementMode", "(IZZILjava/lang/String;Z)V",
			  (jint)mgmt.mode, mgmt.read_only ? JNI_TRUE : JNI_FALSE,
			  mgmt.user_modifiable ? JNI_TRUE : JNI_FALSE, (jint)mgmt.tcp_port,
			  jx_jstr(env, mgmt.mgmt_host), mgmt.exclusion ? JNI_TRUE : JNI_FALSE);
	sim_unlock();
	return st;
}

static int is_local_name(const char *s)
{
	char ip[32];
	unsigned int a = sim_local->ip;

	snprintf(ip, sizeof(ip), "%u.%u.%u.%u", a >> 24, (a >> 16) & 0xFF, (a >> 8) & 0xFF, a & 0xFF);
	return strcasecmp(s, sim_local->name) == 0 || strcmp(s, ip) == 0 ||
	       strcasecmp(s, "localhost") == 0 || strncmp(s, "127.", 4) == 0;
}

static int valid_host_text(const char *s)
{
	const char *c;

	if (!s[0] || strlen(s) > 255)
		return 0;
	for (c = s; *c; c++)
		if (!(((*c | 0x20) >= 'a' && (*c | 0x20) <= 'z') || (*c >= '0' && *c <= '9') ||
		      *c == '.' || *c == '-' || *c == ':' || *c == '_'))
			return 0;
	return 1;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetManagementMode(JNIEnv *env, jobject self, jobject m)
{
	int mode, port;
	char host[256];

	if (m == NULL)
		return RM_ERROR;
	mode = jx_get_int(env, m, "mode");
	port = jx_get_int(env, m, "oobTcpPortNumber");
	jx_get_str(env, m, "mgmtHostAddress", host, sizeof(host));
	if (mode < 1 || mode > 5 || port < 0 || port > 65535)
		return RM_ERROR;
	sim_init();
	if (host[0]) {
		if (!valid_host_text(host))
			return ERROR_BAD_ADDRESS;
		if (is_local_name(host))
			return RM_DOES_NOT_EXIST;
	}
	sim_lock();
	load_saved();
	if (!mgmt.user_modifiable) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	mgmt.mode = mode;
	mgmt.read_only = jx_get_bool(env, m, "readOnly");
	mgmt.tcp_port = port;
	snprintf(mgmt.mgmt_host, sizeof(mgmt.mgmt_host), "%s", host);
	mgmt.exclusion = jx_get_bool(env, m, "mgmtExclusion");
	snprintf(host, sizeof(host), "%d %d %d %d", mgmt.mode, mgmt.read_only, mgmt.tcp_port, mgmt.exclusion);
	sim_conf_put("ManagementMode", host);
	sim_conf_put("ManagementHost", mgmt.mgmt_host);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetRMOptions(JNIEnv *env, jobject self, jobject o)
{
	int st;

	if (o == NULL)
		return RM_ERROR;
	sim_lock();
	load_saved();
	if (!options.set) {
		sim_unlock();
		return jx_call_void(env, o, "setDefaults", "()V");
	}
	st = jx_call_void(env, o, "SetRMOptions", "(ZZZZZZIIIIZD)V",
			  (jboolean)options.host, (jboolean)options.fabric, (jboolean)options.vport,
			  (jboolean)options.local_only, (jboolean)options.advanced, (jboolean)options.tool_tips,
			  (jint)options.x, (jint)options.y, (jint)options.width, (jint)options.height,
			  (jboolean)options.maximized, (jdouble)options.splitter);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetRMOptions(JNIEnv *env, jobject self, jobject o)
{
	jfieldID f;
	jclass cls;
	char v[512];

	if (o == NULL)
		return RM_ERROR;
	sim_lock();
	load_saved();
	options.host = jx_get_bool(env, o, "groupByHostName");
	options.fabric = jx_get_bool(env, o, "groupByFabricAddress");
	options.vport = jx_get_bool(env, o, "groupByVport");
	options.local_only = jx_get_bool(env, o, "localHBAsOnly");
	options.advanced = jx_get_bool(env, o, "advancedMode");
	options.tool_tips = jx_get_bool(env, o, "toolTips");
	options.height = jx_get_int(env, o, "frameHeight");
	options.width = jx_get_int(env, o, "frameWidth");
	options.x = jx_get_int(env, o, "screenPosX");
	options.y = jx_get_int(env, o, "screenPosY");
	options.maximized = jx_get_bool(env, o, "frameMaximized");
	cls = (*env)->GetObjectClass(env, o);
	f = (*env)->GetFieldID(env, cls, "mainSplitterPosition", "D");
	if (f != NULL)
		options.splitter = (*env)->GetDoubleField(env, o, f);
	else
		(*env)->ExceptionClear(env);
	options.set = 1;
	snprintf(v, sizeof(v), "%d %d %d %d %d %d %d %d %d %d %d %.6f", options.host, options.fabric, options.vport,
		 options.local_only, options.advanced, options.tool_tips, options.height, options.width,
		 options.x, options.y, options.maximized, options.splitter);
	sim_conf_put("RMOptions", v);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetRemoteEnabled(JNIEnv *env, jobject self, jobject s)
{
	if (s == NULL)
		return RM_ERROR;
	sim_lock();
	load_saved();
	sim_unlock();
	jx_set_bool(env, s, "isRemoteEnabled", mgmt.mode >= 2);
	jx_set_bool(env, s, "isReadOnly", mgmt.read_only);
	jx_set_bool(env, s, "modeChangeAllowed", mgmt.user_modifiable);
	jx_set_bool(env, s, "isSecurityEnabled", mgmt.mode == 5);
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSaveHBAnywareContext(JNIEnv *env, jobject self, jstring s)
{
	sim_lock();
	jx_cstr(env, s, context, sizeof(context));
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetHBAnywareContext(JNIEnv *env, jobject self)
{
	jstring s;

	sim_lock();
	s = jx_jstr(env, context);
	sim_unlock();
	return s;
}

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniIsIPV6(JNIEnv *env, jobject self)
{
	return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetIpAddrString(JNIEnv *env, jobject self, jobject ipInfo)
{
	unsigned char b[16] = { 0 };
	char buf[64];
	jbyteArray a;
	int v6, i, n = 0;

	if (ipInfo == NULL)
		return jx_jstr(env, "");
	a = (jbyteArray)jx_get_obj(env, ipInfo, "ipAddress", "[B");
	if (a != NULL) {
		int len = (*env)->GetArrayLength(env, a);
		(*env)->GetByteArrayRegion(env, a, 0, len < 16 ? len : 16, (jbyte *)b);
	}
	v6 = jx_get_int(env, ipInfo, "ipVersion") == 1;
	if (!v6) {
		snprintf(buf, sizeof(buf), "%d.%d.%d.%d", b[0], b[1], b[2], b[3]);
	} else {
		for (i = 0; i < 16; i += 2)
			n += snprintf(buf + n, sizeof(buf) - n, i ? ":%x" : "%x", (b[i] << 8) | b[i + 1]);
	}
	return jx_jstr(env, buf);
}

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniRunningInVM(JNIEnv *env, jobject self)
{
	return JNI_FALSE;
}

/* writes a report of the simulated SAN to fullPath, as reportType "xml" or "csv" */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetReport(JNIEnv *env, jobject self, jstring fullPath, jstring reportType)
{
	char path[800], type[16], w[24];
	FILE *f;
	int h, i, t, xml;

	jx_cstr(env, fullPath, path, sizeof(path));
	jx_cstr(env, reportType, type, sizeof(type));
	xml = strcasecmp(type, "xml") == 0;
	if (!path[0] || (!xml && strcasecmp(type, "csv") != 0)) {
		report_status = 1;
		return path[0] ? RM_NOT_SUPPORTED : RM_ERROR;
	}
	f = fopen(path, "w");
	if (f == NULL) {
		report_status = 1;
		return RM_DOES_NOT_EXIST;
	}
	sim_lock();
	sim_init();
	fprintf(f, xml ? "<?xml version=\"1.0\"?>\n<SanReport>\n" : "Host,OS,Model,Serial,Port,Function,Address,Link,Target,LUNs\n");
	for (h = 0; h < SIM_MAX_HOSTS; h++) {
		sim_host *hs = &sim_hosts[h];
		if (!hs->used)
			continue;
		if (xml)
			fprintf(f, " <Host name=\"%s\" os=\"%s\">\n", hs->name, hs->os_version);
		for (i = 0; i < hs->nports; i++) {
			sim_port *p = &hs->ports[i];
			sim_adapter *a = &hs->adapters[p->adapter];
			if (xml)
				fprintf(f, "  <Port model=\"%s\" serial=\"%s\" port=\"%d\" function=\"%d\" address=\"%s\" link=\"%d\">\n",
					a->model, a->serial, p->phys_port, p->function, sim_wwn_text(p->key, w), p->link);
			else if (p->ntargets == 0)
				fprintf(f, "%s,%s,%s,%s,%d,%d,%s,%d,,\n", hs->name, hs->os_version, a->model, a->serial,
					p->phys_port, p->function, sim_wwn_text(p->key, w), p->link);
			for (t = 0; t < p->ntargets; t++) {
				char tw[24];
				if (xml)
					fprintf(f, "   <Target wwpn=\"%s\" luns=\"%d\"/>\n", sim_wwn_text(p->targets[t].wwpn, tw), p->targets[t].nluns);
				else
					fprintf(f, "%s,%s,%s,%s,%d,%d,%s,%d,%s,%d\n", hs->name, hs->os_version, a->model, a->serial,
						p->phys_port, p->function, sim_wwn_text(p->key, w), p->link,
						sim_wwn_text(p->targets[t].wwpn, tw), p->targets[t].nluns);
			}
			if (xml)
				fprintf(f, "  </Port>\n");
		}
		if (xml)
			fprintf(f, " </Host>\n");
	}
	if (xml)
		fprintf(f, "</SanReport>\n");
	sim_unlock();
	fclose(f);
	report_status = 0;
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetReportingStatus(JNIEnv *env, jobject self)
{
	return report_status;
}

/* appends the event to <install dir>/logs/events.log */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSystemLog(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jint type, jstring text)
{
	char msg[1024], path[600], w[24];
	const char *home = getenv("HOME");
	unsigned char b[8];
	FILE *f;

	jx_cstr(env, text, msg, sizeof(msg));
	jx_bytes8(env, wwn, b);
	snprintf(path, sizeof(path), "%s/.nwmgr/logs", home && home[0] ? home : "/tmp");
	mkdir(path, 0755);
	strncat(path, "/events.log", sizeof(path) - strlen(path) - 1);
	f = fopen(path, "a");
	if (f == NULL)
		return RM_ERROR;
	fprintf(f, "%ld %d %s %s\n", (long)time(NULL), type, sim_wwn_text(b, w), msg);
	fclose(f);
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetJniDebugMode(JNIEnv *env, jobject self, jint mode)
{
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIgnoreSignals(JNIEnv *env, jobject self, jint on)
{
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetAdapterTestID(JNIEnv *env, jobject self, jint id)
{
	return RM_OK;
}

JNIEXPORT void JNICALL Java_RmApiJni_JniSkyhawkMockReboot(JNIEnv *env, jobject self, jint id)
{
}

JNIEXPORT void JNICALL Java_RmApiJni_JniSkyhawkMockupEnabled(JNIEnv *env, jobject self)
{
}

/* secure-management sign-in: a fixed table of simulated accounts and their groups
 * (1 local user, 2 user, 3 local admin, 4 admin); a known account outside every group gets 183 */
static const struct { const char *user, *password; int group; } accounts[] = {
	{ "nwadmin", "nwadmin1", 4 },
	{ "nwuser", "nwuser1", 2 },
	{ "nwlocal", "nwlocal1", 1 },
	{ "root", "rootpw1", 0 },
};

JNIEXPORT jint JNICALL Java_RmApiJni_JniAuthenticateUser(JNIEnv *env, jobject self, jstring user, jstring pw, jobject sm)
{
	char u[128], p[128];
	unsigned i;

	jx_cstr(env, user, u, sizeof(u));
	jx_cstr(env, pw, p, sizeof(p));
	if (!u[0] || !p[0])
		return ERROR_AUTHENTICATE_FAIL;
	for (i = 0; i < sizeof(accounts) / sizeof(accounts[0]); i++)
		if (strcmp(accounts[i].user, u) == 0) {
			if (strcmp(accounts[i].password, p) != 0)
				return ERROR_AUTHENTICATE_FAIL;
			if (accounts[i].group == 0)
				return ERROR_ADMIN_LOGIN;
			if (sm != NULL)
				jx_set_int(env, sm, "groupID", accounts[i].group);
			return RM_OK;
		}
	return ERROR_AUTHENTICATE_FAIL;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniWeblaunchLogin(JNIEnv *env, jobject self, jstring user, jstring pw)
{
	return Java_RmApiJni_JniAuthenticateUser(env, self, user, pw, NULL);
}
