/*
 * Stand-in for the adapter management library (librmapijni): firmware download,
 * firmware parameters, WWN management, adapter reset and batch operations.
 *
 * A firmware image is a file whose first line reads
 *     NWFW <adapter model> <version>      (adapter firmware: .dwc .all .prg .awc .bwc .fwc for FC
 *                                          adapters, .grp for the SLI-4 FC adapter, .ufi for converged
 *                                          adapters and for the NIC of the FC adapter on a network chip)
 *     NWCE <major>.<mid><build><minor>    (CEE firmware, .bin, e.g. "NWCE 2.1a7")
 * Anything else is refused with the status codes the Java side shows.
 */
#include <stdio.h>
#include <stdlib.h>
#include <ctype.h>
#include <errno.h>
#include <pthread.h>
#include <unistd.h>
#include <time.h>
#include <sys/stat.h>
#include "rmapijni.h"

#define ST_UNSUPP_FW_VER      24
#define ST_INVALID_STATE      109
#define ST_READING_FILE       177
#define ST_FILE_NOT_FOUND     178
#define ST_DOWNLOAD_BUSY      189
#define ST_INCOMP_IMAGE       194
#define ST_SHORT_FWIMAGE      197
#define ST_ERROR_ARG          4

#define MENLO_FEATURE         0x01

static void fw_sleep_ms(int ms)
{
	struct timespec ts;
	ts.tv_sec = ms / 1000;
	ts.tv_nsec = (long)(ms % 1000) * 1000000L;
	nanosleep(&ts, NULL);
}

/* ---------------- per-port state kept here: WWN management, firmware parameters ---------------- */

typedef struct fw_port_state {
	int used;
	unsigned char orig_wwpn[8], orig_wwnn[8];   /* factory names (and the port's identity) */
	unsigned char nv_wwpn[8], nv_wwnn[8];       /* non-volatile names */
	unsigned char v_wwpn[8], v_wwnn[8];         /* volatile names */
	unsigned char cfg_wwpn[8], cfg_wwnn[8];     /* names configured for the next boot */
	int pending;                                /* 0 none, 1 volatile, 2 non-volatile change */
	int wwn_status;                             /* WWNMgmtInfo.RM_WWN_STATUS_* */
	int fa_pwwn;                                /* firmware parameters, 0/1 */
	int dyn_dport;
} fw_port_state;

static fw_port_state fw_ports[SIM_MAX_HOSTS][SIM_MAX_PORTS];

/* per-adapter state kept here: a download or reset running, the CEE firmware version */
typedef struct fw_adapter_state {
	int used;
	char serial[32];
	int busy;
	int cee_major, cee_mid, cee_minor;   /* 0.0.0: no CEE download yet */
	char cee_build[4];
} fw_adapter_state;

static fw_adapter_state fw_adapters[SIM_MAX_HOSTS][SIM_MAX_ADAPTERS];

/* call under sim_lock */
static fw_adapter_state *fw_astate(sim_adapter *a)
{
	int idx = (int)(a - sim_hosts[a->host].adapters);
	fw_adapter_state *s = &fw_adapters[a->host][idx];

	if (!s->used || strcmp(s->serial, a->serial) != 0) {
		memset(s, 0, sizeof(*s));
		s->used = 1;
		snprintf(s->serial, sizeof(s->serial), "%s", a->serial);
	}
	return s;
}

/* the CEE firmware a CEE download installed on the port's adapter: 1 and the parts, or 0 when none */
int sim_cee_fw_version(sim_port *p, int *major, int *mid, int *minor, char build[4])
{
	fw_adapter_state *s;
	int r;

	sim_lock();
	s = fw_astate(sim_adapter_of(p));
	r = s->cee_major || s->cee_mid || s->cee_minor;
	if (r) {
		*major = s->cee_major;
		*mid = s->cee_mid;
		*minor = s->cee_minor;
		snprintf(build, 4, "%s", s->cee_build);
	}
	sim_unlock();
	return r;
}

static int fw_is_fc(sim_port *p)
{
	return p->special_features == 0 || (p->special_features & (HISF_FCOE | HISF_LANCER)) || (p->special_features & MENLO_FEATURE);
}

/* call under sim_lock */
static fw_port_state *fw_state(sim_port *p)
{
	int idx = (int)(p - sim_hosts[p->host].ports);
	fw_port_state *s = &fw_ports[p->host][idx];

	if (!s->used || memcmp(s->orig_wwpn, p->wwpn, 8) != 0) {
		memset(s, 0, sizeof(*s));
		s->used = 1;
		memcpy(s->orig_wwpn, p->wwpn, 8);
		memcpy(s->orig_wwnn, p->wwnn, 8);
		memcpy(s->nv_wwpn, p->wwpn, 8);
		memcpy(s->nv_wwnn, p->wwnn, 8);
		s->wwn_status = 4;      /* non-volatile names are current */
	}
	return s;
}

static sim_port *fw_port(JNIEnv *env, jobject wwn)
{
	return sim_port_j(env, wwn);
}

/* ---------------- firmware images ---------------- */

typedef struct fw_image {
	char kind[8];
	char model[32];
	char version[32];
} fw_image;

static const char *fw_ext(const char *path)
{
	const char *dot = strrchr(path, '.');
	const char *slash = strrchr(path, '/');
	if (dot == NULL || (slash != NULL && dot < slash))
		return "";
	return dot + 1;
}

static int fw_ext_is(const char *path, const char *const *list)
{
	const char *e = fw_ext(path);
	for (; *list; list++)
		if (strcasecmp(e, *list) == 0)
			return 1;
	return 0;
}

static const char *const fc_exts[] = { "dwc", "all", "prg", "awc", "bwc", "fwc", NULL };
static const char *const cna_exts[] = { "ufi", NULL };
static const char *const grp_exts[] = { "grp", NULL };
static const char *const cee_exts[] = { "bin", NULL };

/* reads the first line of the file; 0 or a status */
static int fw_read_image(const char *path, fw_image *img)
{
	struct stat sb;
	FILE *f;
	char line[256];

	memset(img, 0, sizeof(*img));
	if (path == NULL || path[0] == 0)
		return ST_FILE_NOT_FOUND;
	if (stat(path, &sb) != 0)
		return errno == ENOENT ? ST_FILE_NOT_FOUND : ST_READING_FILE;
	if (!S_ISREG(sb.st_mode))
		return ST_READING_FILE;
	if (sb.st_size == 0)
		return ST_SHORT_FWIMAGE;
	f = fopen(path, "rb");
	if (f == NULL)
		return ST_READING_FILE;
	if (fgets(line, sizeof(line), f) == NULL)
		line[0] = 0;
	fclose(f);
	if (sscanf(line, "%7s %31s %31s", img->kind, img->model, img->version) < 2)
		return ST_INCOMP_IMAGE;
	if (strcmp(img->kind, "NWFW") == 0) {
		if (img->version[0] == 0)
			return ST_INCOMP_IMAGE;
		return 0;
	}
	if (strcmp(img->kind, "NWCE") == 0) {
		memcpy(img->version, img->model, sizeof(img->version));
		img->model[0] = 0;
		return 0;
	}
	return ST_INCOMP_IMAGE;
}

/* adapter firmware image check for a port; call under sim_lock */
static int fw_verify_for(sim_port *p, const char *path, fw_image *img)
{
	sim_adapter *a = sim_adapter_of(p);
	int st = fw_read_image(path, img);

	if (st != 0)
		return st;
	if (strcmp(img->kind, "NWFW") != 0)
		return ST_INCOMP_IMAGE;
	if (!fw_ext_is(path, a->cna ? cna_exts : (p->special_features & HISF_LANCER) ? grp_exts : fc_exts)
	    && !((p->special_features & HISF_HARRIER) && fw_ext_is(path, cna_exts)))
		return ST_INCOMP_IMAGE;
	if (strcmp(img->model, a->model) != 0)
		return ST_UNSUPP_FW_VER;
	return 0;
}

/* CEE image check; on success the version parts are filled */
static int fw_verify_cee(const char *path, int *major, int *mid, char build[4], int *minor)
{
	fw_image img;
	char b[4] = "";
	int st = fw_read_image(path, &img);

	if (st != 0)
		return st;
	if (strcmp(img.kind, "NWCE") != 0 || !fw_ext_is(path, cee_exts))
		return ST_INCOMP_IMAGE;
	if (sscanf(img.version, "%d.%d%3[a-zA-Z.]%d", major, mid, b, minor) != 4)
		return ST_INCOMP_IMAGE;
	if (build)
		snprintf(build, 4, "%s", b);
	return 0;
}

/* files imported into the repository (JniImportHBAFile) */
#define FW_REPO 16
static char fw_repo[FW_REPO][1024];
static int fw_repo_next;

static int fw_repo_find(const char *path)
{
	int i;
	for (i = 0; i < FW_REPO; i++)
		if (fw_repo[i][0] && strcmp(fw_repo[i], path) == 0)
			return i;
	return -1;
}

/* installs the image on the port's adapter; 0, or 247 when it runs after a reset; call under sim_lock */
static int fw_install(sim_port *p, const fw_image *img, const char *path)
{
	sim_adapter *a = sim_adapter_of(p);

	/* the NIC image of the adapter on a network chip: its own versions, active after a reset */
	if ((p->special_features & HISF_HARRIER) && fw_ext_is(path, cna_exts)) {
		snprintf(a->nic_flash_fw, sizeof(a->nic_flash_fw), "%s", img->version);
		return 0;
	}
	snprintf(a->flash_fw, sizeof(a->flash_fw), "%s", img->version);
	if (p->special_features & HISF_LANCER)
		return 247;
	/* an FC adapter restarts on the new firmware; a converged adapter runs it after a reset or reboot */
	if (!a->cna)
		snprintf(a->fw_version, sizeof(a->fw_version), "%s", img->version);
	return 0;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniImportHBAFile(JNIEnv *env, jobject self, jstring file)
{
	char path[1024];
	fw_image img;
	int st;

	jx_cstr(env, file, path, sizeof(path));
	st = fw_read_image(path, &img);
	if (st != 0)
		return st;
	sim_lock();
	if (fw_repo_find(path) < 0) {
		snprintf(fw_repo[fw_repo_next], sizeof(fw_repo[0]), "%s", path);
		fw_repo_next = (fw_repo_next + 1) % FW_REPO;
	}
	sim_unlock();
	return 0;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniDeleteSoftwareResource(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring file)
{
	char path[1024];
	int i, st = RM_DOES_NOT_EXIST;

	jx_cstr(env, file, path, sizeof(path));
	sim_lock();
	i = fw_repo_find(path);
	if (i >= 0) {
		fw_repo[i][0] = 0;
		st = 0;
	}
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniVerifyFirmware(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring file)
{
	char path[1024];
	fw_image img;
	sim_port *p;
	int st;

	jx_cstr(env, file, path, sizeof(path));
	sim_lock();
	p = fw_port(env, wwn);
	st = p ? fw_verify_for(p, path, &img) : RM_ILLEGAL_WWN;
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniVerifyMenloFirmwareFile(JNIEnv *env, jobject self, jstring file)
{
	char path[1024];
	int major, mid, minor;

	jx_cstr(env, file, path, sizeof(path));
	return fw_verify_cee(path, &major, &mid, NULL, &minor);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSendHBAFile(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring file)
{
	char path[1024];
	sim_port *p;
	int st = 0;

	jx_cstr(env, file, path, sizeof(path));
	sim_lock();
	p = fw_port(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (fw_repo_find(path) < 0)
		st = RM_DOES_NOT_EXIST;        /* not imported */
	else if (fw_astate(sim_adapter_of(p))->busy)
		st = ST_DOWNLOAD_BUSY;
	sim_unlock();
	return st;
}

/* the download itself: checks, a few seconds of flashing, then the new version */
static int fw_download(JNIEnv *env, jobject wwn, const char *path)
{
	fw_image img;
	sim_port *p;
	sim_adapter *a;
	int st;

	sim_lock();
	p = fw_port(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	a = sim_adapter_of(p);
	st = fw_astate(a)->busy ? ST_DOWNLOAD_BUSY : fw_verify_for(p, path, &img);
	if (st == 0)
		fw_astate(a)->busy = 1;
	sim_unlock();
	if (st != 0)
		return st;
	fw_sleep_ms(1500);
	sim_lock();
	st = fw_install(p, &img, path);
	fw_astate(a)->busy = 0;
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniDownloadFirmware(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring file)
{
	char path[1024];

	jx_cstr(env, file, path, sizeof(path));
	return fw_download(env, wwn, path);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniPerformDownload(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring file)
{
	int st = Java_RmApiJni_JniImportHBAFile(env, self, file);

	if (st == 0)
		st = Java_RmApiJni_JniVerifyFirmware(env, self, proxy, wwn, file);
	if (st == 0)
		st = Java_RmApiJni_JniSendHBAFile(env, self, proxy, wwn, file);
	if (st == 0)
		st = Java_RmApiJni_JniDownloadFirmware(env, self, proxy, wwn, file);
	return st;
}

/* CEE firmware on a port with the CEE (Menlo) feature; call without the lock */
static int fw_cee_download(sim_port *p, const char *path, int pause_ms)
{
	sim_adapter *a;
	int major, mid, minor, st;
	char build[4];

	st = fw_verify_cee(path, &major, &mid, build, &minor);
	if (st != 0)
		return st;
	sim_lock();
	a = sim_adapter_of(p);
	if (!(p->special_features & MENLO_FEATURE))
		st = RM_NOT_SUPPORTED;
	else if (fw_astate(a)->busy)
		st = ST_DOWNLOAD_BUSY;
	else
		fw_astate(a)->busy = 1;
	sim_unlock();
	if (st != 0)
		return st;
	fw_sleep_ms(pause_ms);
	sim_lock();
	fw_astate(a)->cee_major = major;
	fw_astate(a)->cee_mid = mid;
	fw_astate(a)->cee_minor = minor;
	snprintf(fw_astate(a)->cee_build, sizeof(fw_astate(a)->cee_build), "%s", build);
	fw_astate(a)->busy = 0;
	sim_unlock();
	return 0;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMenloDownload(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring file)
{
	char path[1024];
	sim_port *p;

	jx_cstr(env, file, path, sizeof(path));
	sim_lock();
	p = fw_port(env, wwn);
	sim_unlock();
	if (p == NULL)
		return RM_ILLEGAL_WWN;
	return fw_cee_download(p, path, 1500);
}

/* ---------------- reset ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniResetHBA(JNIEnv *env, jobject self, jobject proxy, jobject wwn)
{
	sim_port *p;
	sim_adapter *a;
	int st = 0, i;

	sim_lock();
	p = fw_port(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	a = sim_adapter_of(p);
	if (fw_astate(a)->busy)
		st = ST_DOWNLOAD_BUSY;
	else
		fw_astate(a)->busy = 1;
	sim_unlock();
	if (st != 0)
		return st;
	fw_sleep_ms(1000);
	sim_lock();
	/* the adapter restarts: flashed firmware becomes active, the port's reset time moves */
	snprintf(a->fw_version, sizeof(a->fw_version), "%s", a->flash_fw);
	snprintf(a->nic_fw, sizeof(a->nic_fw), "%s", a->nic_flash_fw);
	{
		sim_host *h = sim_host_of(p);
		for (i = 0; i < h->nports; i++)
			if (h->ports[i].adapter == p->adapter && h->ports[i].phys_port == p->phys_port)
				h->ports[i].reset_time = (long long)time(NULL);
	}
	fw_astate(a)->busy = 0;
	chan_reset(p);          /* the settings made for the next boot become current */
	sim_vport_reset(p);     /* virtual ports waiting for a reset start */
	sim_unlock();
	return 0;
}

/* ---------------- firmware parameters ---------------- */

static jobject fw_param(JNIEnv *env, const char *name, int value)
{
	jobject o = jx_new(env, "FirmwareParameters");
	jstring s;

	if (o == NULL)
		return NULL;
	s = jx_jstr(env, name);
	if (s == NULL || jx_call_void(env, o, "setFirmwareParams", "(Ljava/lang/String;II)V", s, (jint)0, (jint)value) != 0) {
		(*env)->DeleteLocalRef(env, o);
		o = NULL;
	}
	if (s)
		(*env)->DeleteLocalRef(env, s);
	return o;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetFwParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject list)
{
	sim_port *p;
	int fa = 0, dp = 0, st = 0, i;
	jobject o;

	if (list == NULL)
		return ST_ERROR_ARG;
	sim_lock();
	p = fw_port(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (!fw_is_fc(p))
		st = RM_NOT_SUPPORTED;
	else {
		fw_port_state *s = fw_state(p);
		fa = s->fa_pwwn;
		dp = s->dyn_dport;
	}
	sim_unlock();
	if (st != 0)
		return st;
	for (i = 0; i < 2 && st == 0; i++) {
		o = fw_param(env, i == 0 ? "FA-PWWN" : "DYNAMIC-DPORT", i == 0 ? fa : dp);
		if (o == NULL)
			return ERR_JNI_OBJECT_ALLOC;
		st = jx_list_add(env, list, o);
		(*env)->DeleteLocalRef(env, o);
	}
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetFwParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring name, jstring value)
{
	char n[64], v[64];
	sim_port *p;
	fw_port_state *s;
	int on, st = 0;

	jx_cstr(env, name, n, sizeof(n));
	jx_cstr(env, value, v, sizeof(v));
	if (strcmp(v, "Enabled") == 0)
		on = 1;
	else if (strcmp(v, "Disabled") == 0)
		on = 0;
	else
		return ST_ERROR_ARG;
	if (strcmp(n, "FA-PWWN") != 0 && strcmp(n, "DYNAMIC-DPORT") != 0)
		return ST_ERROR_ARG;
	sim_lock();
	p = fw_port(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (!fw_is_fc(p))
		st = RM_NOT_SUPPORTED;
	else {
		s = fw_state(p);
		if (strcmp(n, "FA-PWWN") == 0) {
			/* the fabric cannot assign the port name while a name change is pending */
			if (on && s->pending)
				st = ST_INVALID_STATE;
			else
				s->fa_pwwn = on;
		} else
			s->dyn_dport = on;
	}
	sim_unlock();
	return st;
}

/* ---------------- WWN management ---------------- */

static int fw_wwn_valid(const unsigned char w[8])
{
	int hi = w[0] >> 4;

	if (w[0] == 0x10 && w[1] == 0x00)
		return 1;
	return hi == 2 || hi == 3 || hi == 5 || hi >= 0xC;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniValidateWwn(JNIEnv *env, jobject self, jobject wwn)
{
	unsigned char w[8];

	if (wwn == NULL || jx_bytes8(env, wwn, w) != 0)
		return RM_ILLEGAL_WWN;
	return fw_wwn_valid(w) ? 0 : RM_ILLEGAL_WWN;
}

static int fw_fill_wwn_info(JNIEnv *env, jobject info, sim_port *p, fw_port_state *s)
{
	unsigned char cur_p[8], cur_n[8];
	const unsigned char *w[10];
	jobject o[10];
	int i, st, running_volatile = s->wwn_status == 3;

	memcpy(cur_p, p->wwpn, 8);
	memcpy(cur_n, p->wwnn, 8);
	w[0] = cur_p; w[1] = cur_n;
	w[2] = s->pending ? s->cfg_wwpn : cur_p;
	w[3] = s->pending ? s->cfg_wwnn : cur_n;
	w[4] = s->nv_wwpn; w[5] = s->nv_wwnn;
	w[6] = s->v_wwpn; w[7] = s->v_wwnn;
	w[8] = s->orig_wwpn; w[9] = s->orig_wwnn;
	for (i = 0; i < 10; i++) {
		o[i] = jx_new_wwn(env, w[i]);
		if (o[i] == NULL)
			return ERR_JNI_OBJECT_ALLOC;
	}
	st = jx_call_void(env, info, "setWWNMgmtReadInfo",
			  "(LWwn;LWwn;LWwn;LWwn;LWwn;LWwn;LWwn;LWwn;LWwn;LWwn;ZZZZZZI)V",
			  o[0], o[1], o[2], o[3], o[4], o[5], o[6], o[7], o[8], o[9],
			  (jboolean)running_volatile, (jboolean)(s->pending != 0), (jboolean)(s->pending == 1),
			  (jboolean)(s->pending != 0), (jboolean)0, (jboolean)1, (jint)s->wwn_status);
	for (i = 0; i < 10; i++)
		(*env)->DeleteLocalRef(env, o[i]);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniReadWWN(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info, jint readOp, jboolean cim)
{
	sim_port *p;
	fw_port_state copy;
	sim_port pcopy;
	int st = 0;

	if (info == NULL || !(readOp == 99 || (readOp >= 0 && readOp <= 4)))
		return ST_ERROR_ARG;
	sim_lock();
	p = fw_port(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (!fw_is_fc(p))
		st = RM_NOT_SUPPORTED;
	else {
		copy = *fw_state(p);
		pcopy = *p;
	}
	sim_unlock();
	if (st != 0)
		return st;
	return fw_fill_wwn_info(env, info, &pcopy, &copy);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniChangeWWN(JNIEnv *env, jobject self, jobject proxy, jobject wwn,
						  jobject newWwpn, jobject newWwnn, jobject info, jint writeType, jboolean cim)
{
	unsigned char np[8], nn[8];
	sim_port *p;
	fw_port_state *s;
	int st = 0, status = 0;

	if (newWwpn == NULL || newWwnn == NULL || jx_bytes8(env, newWwpn, np) != 0 || jx_bytes8(env, newWwnn, nn) != 0)
		return ST_ERROR_ARG;
	if (writeType != 0 && writeType != 1)
		return ST_ERROR_ARG;
	if (!fw_wwn_valid(np) || !fw_wwn_valid(nn) || memcmp(np, nn, 8) == 0)
		return 90;      /* WWN_INVALID_NAME */
	sim_lock();
	p = fw_port(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (!fw_is_fc(p))
		st = 89;        /* WWN_NOT_SUPPORTED */
	else {
		s = fw_state(p);
		if (s->fa_pwwn)
			st = ST_INVALID_STATE;
		else if (memcmp(np, p->wwpn, 8) == 0 && memcmp(nn, p->wwnn, 8) == 0) {
			/* back to the names in use: nothing stays pending */
			s->pending = 0;
			memcpy(s->nv_wwpn, np, 8);
			memcpy(s->nv_wwnn, nn, 8);
			memset(s->v_wwpn, 0, 8);
			memset(s->v_wwnn, 0, 8);
			s->wwn_status = 4;
			status = 4;
		} else {
			memcpy(s->cfg_wwpn, np, 8);
			memcpy(s->cfg_wwnn, nn, 8);
			if (writeType == 0) {
				memcpy(s->v_wwpn, np, 8);
				memcpy(s->v_wwnn, nn, 8);
				s->pending = 1;
				s->wwn_status = 5;
			} else {
				memcpy(s->nv_wwpn, np, 8);
				memcpy(s->nv_wwnn, nn, 8);
				s->pending = 2;
				s->wwn_status = 6;
			}
			status = s->wwn_status;
		}
	}
	sim_unlock();
	if (st != 0)
		return st;
	if (info != NULL)
		jx_call_void(env, info, "setWWNMgmtChangeInfo", "(I)V", (jint)status);
	return 0;
}

static char *trim(char *s)
{
	char *e;
	while (isspace((unsigned char)*s))
		s++;
	e = s + strlen(s);
	while (e > s && isspace((unsigned char)e[-1]))
		*--e = 0;
	return s;
}

/* ---------------- configured link speed (Firmware Parameters tab) ---------------- */

/* "Auto Detect" or "<n> Gbit/sec", n a speed the port supports (PortSupportedSpeed bits 1,2,8,16,32,64) */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSetConfPortSpeed(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring speed)
{
	static const int gb[] = { 1, 2, 4, 8, 16, 32 };
	static const int bit[] = { 1, 2, 8, 16, 32, 64 };
	char s[32], rest[16] = "";
	sim_port *p;
	int n = -1, i, mask = -1, st = 0;

	jx_cstr(env, speed, s, sizeof(s));
	if (strcmp(s, "Auto Detect") == 0)
		mask = 0;
	else if (sscanf(s, "%d %15[^\n]", &n, rest) == 2 && strcmp(rest, "Gbit/sec") == 0)
		for (i = 0; i < 6; i++)
			if (gb[i] == n)
				mask = bit[i];
	if (mask < 0)
		return ST_ERROR_ARG;
	sim_lock();
	p = fw_port(env, wwn);
	if (p == NULL)
		st = RM_ILLEGAL_WWN;
	else if (p->special_features != 0)
		st = RM_NOT_SUPPORTED;
	else if (mask != 0 && (p->supported_speed & mask) == 0)
		st = 434;       /* SETSPEED_THIS_SPEED_NOT_SUPP */
	else
		snprintf(p->configured_speed, sizeof(p->configured_speed), "%.15s", s);
	sim_unlock();
	return st;
}

/* ---------------- driver parameter files (batch driver parameter update) ---------------- */

/* a .dpv file as JniSaveDriverParameters writes it: driver=, version=, date= and name=value lines */
static int dpv_read(const char *path, char *driver, int dlen, char *version, int vlen)
{
	FILE *f;
	char line[512];
	int params = 0;

	driver[0] = version[0] = 0;
	if (strcasecmp(fw_ext(path), "dpv") != 0 || (f = fopen(path, "r")) == NULL)
		return 0;
	while (fgets(line, sizeof(line), f)) {
		char *eq, *l = trim(line);
		if (*l == 0 || *l == '#' || *l == ';' || *l == '[' || (eq = strchr(l, '=')) == NULL)
			continue;
		*eq = 0;
		if (strcmp(trim(l), "driver") == 0)
			snprintf(driver, dlen, "%s", trim(eq + 1));
		else if (strcmp(trim(l), "version") == 0)
			snprintf(version, vlen, "%s", trim(eq + 1));
		else if (strcmp(trim(l), "date") != 0)
			params++;
	}
	fclose(f);
	return driver[0] && params > 0;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniValidateDpvFile(JNIEnv *env, jobject self, jstring file)
{
	char path[1024], driver[64], version[64], out[160] = "";

	jx_cstr(env, file, path, sizeof(path));
	if (dpv_read(path, driver, sizeof(driver), version, sizeof(version)))
		snprintf(out, sizeof(out), "%s:::%s", driver, version);
	return jx_jstr(env, out);
}

/* ---------------- batch operations ---------------- */

#define BOE_SUCCESS          6000
#define BOE_INVALID_COMMAND  6001
#define BOE_JOB_NOT_DEFINED  6002
#define BOE_INVALID_JOBID    6004
#define BOE_OP_IN_PROGRESS   6006

#define BATCH_JOBS   4
#define BATCH_ITEMS  48
#define BATCH_EVENTS 256

typedef struct batch_item {
	char host[128];
	unsigned char wwpn[8];
	int global;
	int local;
} batch_item;

typedef struct batch_ev {
	int id;
	char host[128];
	unsigned char wwpn[8];
	int global;
	int result;
	char param[64];
} batch_ev;

typedef struct batch_job {
	int used;
	int id;
	int type;
	char file[1024];
	int nitems;
	batch_item items[BATCH_ITEMS];
	batch_ev q[BATCH_EVENTS];
	int qhead, qtail;
	int started, running, cancel, paused;
} batch_job;

static batch_job batch_jobs[BATCH_JOBS];
static int batch_next_id = 1;

static batch_job *batch_find(int id)
{
	int i;
	for (i = 0; i < BATCH_JOBS; i++)
		if (batch_jobs[i].used && batch_jobs[i].id == id)
			return &batch_jobs[i];
	return NULL;
}

/* call under sim_lock */
static void batch_post(batch_job *j, int id, const char *host, const unsigned char *wwpn, int global, int result, const char *param)
{
	batch_ev *e;
	int next = (j->qtail + 1) % BATCH_EVENTS;

	if (next == j->qhead)
		return;
	e = &j->q[j->qtail];
	memset(e, 0, sizeof(*e));
	e->id = id;
	snprintf(e->host, sizeof(e->host), "%s", host ? host : "");
	if (wwpn)
		memcpy(e->wwpn, wwpn, 8);
	e->global = global;
	e->result = result;
	snprintf(e->param, sizeof(e->param), "%s", param ? param : "");
	j->qtail = next;
}

/* one port of a driver parameter batch: every "name=value" line of the file; 0, or the failed name in bad */
static int batch_dp_apply(sim_port *p, const char *path, int global, char *bad, int badlen, int *result)
{
	FILE *f = fopen(path, "r");
	char line[512];
	int n = 0;

	*result = 0;
	if (f == NULL) {
		*result = ST_READING_FILE;
		return 112;
	}
	while (fgets(line, sizeof(line), f)) {
		char *eq, *name, *value, *l = trim(line);
		int st;
		if (*l == 0 || *l == '#' || *l == ';' || *l == '[')
			continue;
		eq = strchr(l, '=');
		if (eq == NULL)
			continue;
		*eq = 0;
		name = trim(l);
		value = trim(eq + 1);
		if (strcmp(name, "driver") == 0 || strcmp(name, "version") == 0 || strcmp(name, "date") == 0)
			continue;
		sim_lock();
		st = sim_dp_set(p, name, value, global);
		sim_unlock();
		if (st != 0) {
			fclose(f);
			snprintf(bad, badlen, "%s", name);
			*result = st;
			return 110;
		}
		n++;
	}
	fclose(f);
	if (n == 0) {
		*result = ST_INCOMP_IMAGE;
		return 112;
	}
	return 111;
}

static void *batch_run(void *arg)
{
	int id = (int)(long)arg, i, k;
	batch_job *j;
	int type, nitems;
	char file[1024];
	batch_item items[BATCH_ITEMS];

	sim_lock();
	j = batch_find(id);
	if (j == NULL) {
		sim_unlock();
		return NULL;
	}
	type = j->type;
	nitems = j->nitems;
	snprintf(file, sizeof(file), "%s", j->file);
	memcpy(items, j->items, sizeof(items));
	sim_unlock();

	/* remote hosts get the file first */
	if (type != 2) {
		for (i = 0; i < nitems; i++) {
			int seen = 0;
			if (items[i].local)
				continue;
			for (k = 0; k < i; k++)
				if (!items[k].local && strcmp(items[k].host, items[i].host) == 0)
					seen = 1;
			if (seen)
				continue;
			sim_lock();
			if ((j = batch_find(id)) != NULL)
				batch_post(j, 106, items[i].host, items[i].wwpn, 0, 0, NULL);
			sim_unlock();
			fw_sleep_ms(300);
			{
				fw_image img;
				int st = fw_read_image(file, &img);
				sim_lock();
				if ((j = batch_find(id)) != NULL)
					batch_post(j, st == 0 ? 107 : 108, items[i].host, items[i].wwpn, 0, st, NULL);
				sim_unlock();
			}
		}
	}

	for (i = 0; i < nitems; i++) {
		sim_port *p;
		int cancel, paused, st = 0, done = 0;
		char bad[64] = "";

		for (;;) {
			sim_lock();
			j = batch_find(id);
			cancel = j == NULL || j->cancel;
			paused = j != NULL && j->paused;
			sim_unlock();
			if (cancel || !paused)
				break;
			fw_sleep_ms(100);
		}
		if (cancel)
			return NULL;
		sim_lock();
		if ((j = batch_find(id)) != NULL)
			batch_post(j, type == 2 ? 109 : 102, items[i].host, items[i].wwpn, items[i].global, 0, NULL);
		p = sim_port_by_wwn(items[i].wwpn);
		sim_unlock();
		fw_sleep_ms(500);

		if (p == NULL) {
			st = RM_ILLEGAL_WWN;
			done = type == 2 ? 112 : 105;
		} else if (type == 1) {
			fw_image img;
			sim_adapter *a;
			sim_lock();
			a = sim_adapter_of(p);
			st = fw_astate(a)->busy ? ST_DOWNLOAD_BUSY : fw_verify_for(p, file, &img);
			if (st == 0)
				fw_astate(a)->busy = 1;
			sim_unlock();
			if (st == 0) {
				fw_sleep_ms(700);
				sim_lock();
				fw_install(p, &img, file);
				fw_astate(a)->busy = 0;
				done = a->cna ? 104 : 103;
				sim_unlock();
			} else
				done = 105;
		} else if (type == 3) {
			st = fw_cee_download(p, file, 700);
			done = st == 0 ? 103 : 105;
		} else {
			done = batch_dp_apply(p, file, items[i].global, bad, sizeof(bad), &st);
		}
		sim_lock();
		if ((j = batch_find(id)) != NULL)
			batch_post(j, done, items[i].host, items[i].wwpn, items[i].global, st, bad);
		sim_unlock();
	}
	sim_lock();
	if ((j = batch_find(id)) != NULL) {
		if (!j->cancel)
			batch_post(j, 100, sim_local->name, NULL, 0, 0, NULL);
		j->running = 0;
	}
	sim_unlock();
	return NULL;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniBOEInitializeBatchOperation(JNIEnv *env, jobject self, jobject info)
{
	jobject list, fileStr;
	batch_job *j = NULL;
	int type, n, i, k, st = BOE_SUCCESS;
	char file[1024], serials[BATCH_ITEMS][32];
	int nserials = 0;

	if (info == NULL)
		return BOE_JOB_NOT_DEFINED;
	type = jx_get_int(env, info, "batchOpType");
	if (type < 1 || type > 3)
		return BOE_INVALID_COMMAND;
	jx_get_str(env, info, "fileName", file, sizeof(file));
	list = jx_get_obj(env, info, "hbaList", "Ljava/util/ArrayList;");
	(void)fileStr;

	sim_lock();
	for (i = 0; i < BATCH_JOBS; i++)
		if (batch_jobs[i].used && batch_jobs[i].running)
			st = BOE_OP_IN_PROGRESS;
	for (i = 0; i < BATCH_JOBS && st == BOE_SUCCESS && j == NULL; i++)
		if (!batch_jobs[i].used)
			j = &batch_jobs[i];
	if (st == BOE_SUCCESS && j == NULL)
		st = 6003;      /* JOB_CREATE_FAILED */
	if (st == BOE_SUCCESS) {
		memset(j, 0, sizeof(*j));
		j->used = 1;
		j->id = batch_next_id++;
		j->type = type;
		snprintf(j->file, sizeof(j->file), "%s", file);
	}
	sim_unlock();
	if (st != BOE_SUCCESS) {
		if (list)
			(*env)->DeleteLocalRef(env, list);
		return st;
	}

	/* the selected ports; a converged adapter once by serial number, a global update once per host */
	n = list ? jx_list_size(env, list) : 0;
	for (i = 0; i < n && j->nitems < BATCH_ITEMS; i++) {
		jobject port = jx_list_get(env, list, i);
		jobject w;
		batch_item it;
		char serial[32];
		int cat, skip = 0;

		if (port == NULL)
			continue;
		if (!jx_get_bool(env, port, "selected")) {
			(*env)->DeleteLocalRef(env, port);
			continue;
		}
		memset(&it, 0, sizeof(it));
		jx_get_str(env, port, "HostName", it.host, sizeof(it.host));
		jx_get_str(env, port, "serialNumber", serial, sizeof(serial));
		w = jx_get_obj(env, port, "PortWWN", "LWwn;");
		if (w) {
			jx_bytes8(env, w, it.wwpn);
			(*env)->DeleteLocalRef(env, w);
		}
		it.global = jx_get_bool(env, port, "global");
		it.local = (jx_get_int(env, port, "Flags") & (jint)LOCAL_HBA_FLAG) != 0;
		cat = jx_get_int(env, port, "portCategory");
		(*env)->DeleteLocalRef(env, port);
		if (type != 2 && (cat == 2 || cat == 4 || cat == 5)) {
			for (k = 0; k < nserials; k++)
				if (strcmp(serials[k], serial) == 0)
					skip = 1;
			if (!skip && nserials < BATCH_ITEMS)
				snprintf(serials[nserials++], 32, "%s", serial);
		}
		if (type == 2 && it.global)
			for (k = 0; k < j->nitems; k++)
				if (j->items[k].global && strcmp(j->items[k].host, it.host) == 0)
					skip = 1;
		if (!skip)
			j->items[j->nitems++] = it;
	}
	if (list)
		(*env)->DeleteLocalRef(env, list);

	sim_lock();
	batch_post(j, 101, sim_local->name, NULL, 0, 0, NULL);
	k = j->id;
	sim_unlock();
	if (jx_call_void(env, info, "setJobID", "(I)V", (jint)k) != 0)
		jx_set_int(env, info, "jobID", k);
	return BOE_SUCCESS;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniBOEExecuteBatchJob(JNIEnv *env, jobject self, jint id)
{
	batch_job *j;
	pthread_t th;
	int st = BOE_SUCCESS;

	sim_lock();
	j = batch_find(id);
	if (j == NULL)
		st = BOE_INVALID_JOBID;
	else if (j->started)
		st = BOE_OP_IN_PROGRESS;
	else {
		j->started = 1;
		j->running = 1;
		if (pthread_create(&th, NULL, batch_run, (void *)(long)id) != 0) {
			j->running = 0;
			st = 6003;
		} else
			pthread_detach(th);
	}
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniBOEPauseBatchJob(JNIEnv *env, jobject self, jint id)
{
	batch_job *j;
	int st = BOE_SUCCESS;

	sim_lock();
	j = batch_find(id);
	if (j == NULL)
		st = BOE_INVALID_JOBID;
	else
		j->paused = 1;
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniBOEResumeBatchJob(JNIEnv *env, jobject self, jint id)
{
	batch_job *j;
	int st = BOE_SUCCESS;

	sim_lock();
	j = batch_find(id);
	if (j == NULL)
		st = BOE_INVALID_JOBID;
	else
		j->paused = 0;
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniBOECancelBatchJob(JNIEnv *env, jobject self, jint id)
{
	batch_job *j;
	int st = BOE_SUCCESS;

	sim_lock();
	j = batch_find(id);
	if (j == NULL)
		st = BOE_INVALID_JOBID;
	else {
		j->cancel = 1;
		j->paused = 0;
	}
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniBOECloseBatchJob(JNIEnv *env, jobject self, jint id)
{
	batch_job *j;
	int st = BOE_SUCCESS;

	sim_lock();
	j = batch_find(id);
	if (j == NULL)
		st = BOE_INVALID_JOBID;
	else
		memset(j, 0, sizeof(*j));   /* a worker still running finds its job gone and stops */
	sim_unlock();
	return st;
}

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniAreBatchEventsAvailable(JNIEnv *env, jobject self, jint id)
{
	batch_job *j;
	int avail;

	sim_lock();
	j = batch_find(id);
	avail = j != NULL && j->qhead != j->qtail;
	sim_unlock();
	return avail ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetNextBatchEvent(JNIEnv *env, jobject self, jint id, jobject event)
{
	batch_job *j;
	batch_ev e;
	jobject w = NULL;
	jstring host, param;
	int st = 0;

	if (event == NULL)
		return ST_ERROR_ARG;
	sim_lock();
	j = batch_find(id);
	if (j == NULL)
		st = BOE_INVALID_JOBID;
	else if (j->qhead == j->qtail)
		st = BOE_JOB_NOT_DEFINED;
	else {
		e = j->q[j->qhead];
		j->qhead = (j->qhead + 1) % BATCH_EVENTS;
	}
	sim_unlock();
	if (st != 0)
		return st;
	w = jx_new_wwn(env, e.wwpn);
	host = jx_jstr(env, e.host);
	param = jx_jstr(env, e.param);
	if (w == NULL || host == NULL || param == NULL)
		return ERR_JNI_OBJECT_ALLOC;
	st = jx_call_void(env, event, "setBatchEvent", "(IILjava/lang/String;LWwn;ZILjava/lang/String;)V",
			  (jint)id, (jint)e.id, host, w, (jboolean)(e.global != 0), (jint)e.result, param);
	(*env)->DeleteLocalRef(env, w);
	(*env)->DeleteLocalRef(env, host);
	(*env)->DeleteLocalRef(env, param);
	return st;
}
