/*
 * Stand-in for the adapter management library (librmapijni): channel management,
 * personality, feature licences, adapter configuration, SR-IOV / VEPA / VNTag,
 * QoS, link reconfiguration and ExpressLane priority of the converged adapter.
 * Licences stay in force: no feature is licensed and every key is refused.
 */
#include <stdio.h>
#include <stdlib.h>
#include <sys/stat.h>
#include "rmapijni.h"

#define RM_BAD_LICENSE_FILE   310
#define RM_UNAUTHORIZED_KEY   313
#define NCHAN                 4
#define NVF                   4

typedef struct channel {
	int used;
	int fn, type;           /* type: 1 NIC, 2 FCoE, 4 iSCSI */
	unsigned char mac[8];
	int link;               /* logical link: 1 up */
	int lpvid, min_bw, max_bw;
	int inner_vlan, outer_vlan;
	char name[32];
} channel;

typedef struct adapter_state {
	int init;
	char pers_cur[16], pers_cfg[16];
	int cm_type_cur, cm_type_cfg;   /* ChannelInfo.CHANNEL_MGMT_TYPE_* */
	int cm_stat_cur, cm_stat_cfg;   /* 0 disabled, 1 enabled */
	int vntag_cur, vntag_cfg;
	int vntag_provisioned;
	char vntag_file[256];
	int profile_cur, profile_cfg;
	int ari;
	int link_cfg_active, link_cfg_next;
	channel chans[4][NCHAN];        /* per physical port */
} adapter_state;

typedef struct fn_state {
	int init;
	int max_bytes, max_ios, max_bits;
	int xlane;
} fn_state;

static adapter_state adapters[SIM_MAX_HOSTS * SIM_MAX_ADAPTERS];
static fn_state fnst[SIM_MAX_HOSTS * SIM_MAX_PORTS];

static const char *personalities[] = { "FCoE", "iSCSI", "NIC" };
static const char *license_features[] = { "FCoE Storage Protocol", "iSCSI Storage Protocol", "RoCE Offload" };

static adapter_state *state_of(sim_port *p)
{
	adapter_state *s = &adapters[p->host * SIM_MAX_ADAPTERS + p->adapter];
	sim_host *h = sim_host_of(p);
	int i, ph, n[4] = { 0 };

	if (s->init)
		return s;
	memset(s, 0, sizeof(*s));
	s->init = 1;
	strcpy(s->pers_cur, "FCoE");
	strcpy(s->pers_cfg, "FCoE");
	s->cm_type_cur = s->cm_type_cfg = 1;
	s->cm_stat_cur = s->cm_stat_cfg = 1;
	s->profile_cur = s->profile_cfg = 1;
	s->link_cfg_active = s->link_cfg_next = 1;
	/* one channel per function of each physical port */
	for (i = 0; i < h->nports; i++) {
		sim_port *q = &h->ports[i];
		channel *c;
		if (q->adapter != p->adapter || !(q->special_features & HISF_MULTI_FUNC))
			continue;
		ph = q->phys_port & 3;
		if (n[ph] >= NCHAN)
			continue;
		/* the NIC function of the second physical port runs SR-IOV with its virtual functions */
		if ((q->special_features & HISF_NIC) && ph == 1)
			q->sriov = 1;
		c = &s->chans[ph][n[ph]++];
		c->used = 1;
		c->fn = q->function;
		c->type = (q->special_features & HISF_NIC) ? 1 : (q->special_features & HISF_FCOE) ? 2 : 4;
		memcpy(c->mac, q->mac, 8);
		c->link = 1;
		c->lpvid = c->type == 1 ? 10 + ph * 10 : 0;
		c->min_bw = c->type == 1 ? 40 : 30;
		c->max_bw = 100;
		snprintf(c->name, sizeof(c->name), "ch%d-%d", ph, q->function);
	}
	return s;
}

static fn_state *fn_of(sim_port *p)
{
	fn_state *f = &fnst[sim_port_slot(p)];
	if (!f->init) {
		f->init = 1;
		f->max_bits = 10000;
		f->xlane = 0;
	}
	return f;
}

#define CNA_BEGIN(wwn) \
	sim_port *port; \
	adapter_state *s; \
	sim_lock(); \
	port = sim_port_j(env, wwn); \
	if (port == NULL) { \
		sim_unlock(); \
		return RM_ERROR; \
	} \
	if (!sim_adapter_of(port)->cna) { \
		sim_unlock(); \
		return RM_NOT_SUPPORTED; \
	} \
	s = state_of(port);
#define DONE(st) do { sim_unlock(); return (st); } while (0)

/* ---------------- channel management ---------------- */

static int put_channel(JNIEnv *env, jobject list, const channel *c, int cm_type)
{
	jobject w = jx_new_wwn(env, c->mac), e;
	jstring n = jx_jstr(env, c->name);
	int st;

	e = jx_new(env, "ChannelEntry");
	if (e == NULL)
		return ERR_JNI_OBJECT_ALLOC;
	if (cm_type == 2 || cm_type == 3)
		st = jx_call_void(env, e, "SetVNICChannelEntry", "(IILWwn;ILjava/lang/String;IIII)V", (jint)c->fn,
				  (jint)c->type, w, (jint)c->link, n, (jint)c->inner_vlan, (jint)c->outer_vlan,
				  (jint)c->min_bw, (jint)c->max_bw);
	else if (cm_type == 4)
		st = jx_call_void(env, e, "SetUFPChannelEntry", "(IILWwn;ILjava/lang/String;III)V", (jint)c->fn,
				  (jint)c->type, w, (jint)c->link, n, (jint)c->outer_vlan, (jint)c->min_bw, (jint)c->max_bw);
	else
		st = jx_call_void(env, e, "SetUMCChannelEntry", "(IILWwn;IIII)V", (jint)c->fn, (jint)c->type, w,
				  (jint)c->link, (jint)c->lpvid, (jint)c->min_bw, (jint)c->max_bw);
	if (st == 0)
		st = jx_list_add(env, list, e);
	(*env)->DeleteLocalRef(env, e);
	(*env)->DeleteLocalRef(env, w);
	(*env)->DeleteLocalRef(env, n);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetChannelInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject ci, jboolean adapterWide)
{
	jobject list;
	int i, st;
	CNA_BEGIN(wwn);
	st = jx_call_void(env, ci, "setChannelInfo", "(IIIII)V", (jint)s->cm_type_cur, (jint)s->cm_type_cfg,
			  (jint)s->cm_stat_cfg, (jint)s->cm_stat_cur, (jint)(0x01 | 0x02 | 0x08));
	list = jx_call_obj(env, ci, "getChannelList", "()Ljava/util/ArrayList;", NULL);
	if (st == 0 && list != NULL && s->cm_stat_cur)
		for (i = 0; i < NCHAN && st == 0; i++)
			if (s->chans[port->phys_port & 3][i].used)
				st = put_channel(env, list, &s->chans[port->phys_port & 3][i], s->cm_type_cur);
	if (list)
		(*env)->DeleteLocalRef(env, list);
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetChannelMgmtState(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject state, jobject type)
{
	int st_v = jx_gint_get(env, state), ty = type ? jx_gint_get(env, type) : -1;
	CNA_BEGIN(wwn);
	if (st_v == 0) {
		s->cm_stat_cfg = 0;
		s->cm_type_cfg = 0;
		DONE(0);
	}
	/* the adapter offers UMC, vNIC1 and UFP; SR-IOV and multichannel exclude each other */
	if (st_v != 1 || (ty != 1 && ty != 2 && ty != 4))
		DONE(RM_NOT_SUPPORTED);
	if (port->sriov == 1)
		DONE(RM_ERROR);
	s->cm_stat_cfg = 1;
	s->cm_type_cfg = ty;
	DONE(0);
}

/* the channel in use of function fn among a physical port's channels; NULL when it has none */
static channel *fn_channel(channel *chans, int fn)
{
	channel *c = NULL;
	int k;

	for (k = 0; k < NCHAN; k++)
		if (chans[k].used && chans[k].fn == fn)
			c = &chans[k];
	return c;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetChannelInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject ci, jint version, jboolean flag)
{
	channel next[NCHAN];
	jobject list;
	int i, k, n, sum = 0, any = 0, ph;
	CNA_BEGIN(wwn);
	if (!s->cm_stat_cur)
		DONE(RM_NOT_SUPPORTED);
	ph = port->phys_port & 3;
	memcpy(next, s->chans[ph], sizeof(next));
	list = jx_call_obj(env, ci, "getChannelList", "()Ljava/util/ArrayList;", NULL);
	n = list ? jx_list_size(env, list) : 0;
	for (i = 0; i < n; i++) {
		jobject e = jx_list_get(env, list, i);
		jstring jn;
		int fn = jx_call_int(env, e, "getFunctionNumber", "()I", NULL);
		channel *c = fn_channel(next, fn);
		if (c == NULL) {
			(*env)->DeleteLocalRef(env, e);
			(*env)->DeleteLocalRef(env, list);
			DONE(RM_ERROR);
		}
		c->min_bw = jx_call_int(env, e, "getBandwidthMinimumInt", "()I", NULL);
		c->max_bw = jx_call_int(env, e, "getBandwidthMaximumInt", "()I", NULL);
		/* UMC sets the LPVID (its entries mirror it as outer VLAN), vNIC the inner and outer VLANs */
		if (s->cm_type_cur == 1)
			c->lpvid = jx_call_int(env, e, "getLpvid", "()I", NULL);
		else {
			c->inner_vlan = jx_call_int(env, e, "getInnerVlanID", "()I", NULL);
			c->outer_vlan = jx_call_int(env, e, "getOuterVlanId", "()I", NULL);
		}
		c->link = c->min_bw > 0 || s->cm_type_cur != 1 ? 1 : 0;
		jn = (jstring)jx_call_obj(env, e, "getName", "()Ljava/lang/String;", NULL);
		if (jn != NULL) {
			char nm[64];
			jx_cstr(env, jn, nm, sizeof(nm));
			if (nm[0])
				snprintf(c->name, sizeof(c->name), "%.31s", nm);
			(*env)->DeleteLocalRef(env, jn);
		}
		(*env)->DeleteLocalRef(env, e);
	}
	if (list)
		(*env)->DeleteLocalRef(env, list);
	/* bandwidths 0-100 with min <= max, the minimums add up to 0 or 100, NIC LPVIDs 2-4094 and distinct */
	for (k = 0; k < NCHAN; k++) {
		channel *c = &next[k];
		if (!c->used)
			continue;
		if (c->min_bw < 0 || c->max_bw < 0 || c->max_bw > 100 || c->min_bw > c->max_bw)
			DONE(RM_ERROR);
		sum += c->min_bw;
		any = 1;
		if (s->cm_type_cur == 1 && c->type == 1) {
			if (c->lpvid < 2 || c->lpvid > 4094)
				DONE(RM_ERROR);
			for (i = 0; i < k; i++)
				if (next[i].used && next[i].type == 1 && next[i].lpvid == c->lpvid)
					DONE(RM_ERROR);
		}
		if ((c->outer_vlan < 0 || c->outer_vlan > 4094) || (c->inner_vlan < 0 || c->inner_vlan > 4094))
			DONE(RM_ERROR);
	}
	if (any && sum != 0 && sum != 100)
		DONE(RM_ERROR);
	memcpy(s->chans[ph], next, sizeof(next));
	DONE(0);
}

/* ---------------- personality and licences ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAdapterPersonalityInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject list)
{
	int i, st = 0;
	CNA_BEGIN(wwn);
	for (i = 0; i < 3 && st == 0; i++) {
		jstring n = jx_jstr(env, personalities[i]);
		jobject o = jx_new_objv(env, "PersonalityInfo", "(Ljava/lang/String;ZZ)V", n,
				     (jboolean)(strcmp(s->pers_cur, personalities[i]) == 0),
				     (jboolean)(strcmp(s->pers_cfg, personalities[i]) == 0));
		st = o ? jx_list_add(env, list, o) : ERR_JNI_OBJECT_ALLOC;
		(*env)->DeleteLocalRef(env, n);
		if (o)
			(*env)->DeleteLocalRef(env, o);
	}
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniChangeAdapterPersonality(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring name)
{
	char buf[32];
	int i;
	CNA_BEGIN(wwn);
	jx_cstr(env, name, buf, sizeof(buf));
	for (i = 0; i < 3; i++)
		if (strcmp(buf, personalities[i]) == 0) {
			/* takes effect at the next reboot */
			strcpy(s->pers_cfg, buf);
			DONE(0);
		}
	DONE(RM_NOT_SUPPORTED);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAdapterLicenseInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject list)
{
	int i, st = 0;
	CNA_BEGIN(wwn);
	(void)s;
	/* the licensable features, none of them licensed */
	for (i = 0; i < 3 && st == 0; i++) {
		jobject o = jx_new(env, "LicenseFeatureInfo");
		jstring n = jx_jstr(env, license_features[i]);
		st = o ? jx_call_void(env, o, "setLicenseFeatureInfo", "(Ljava/lang/String;Z)V", n, (jboolean)0) : ERR_JNI_OBJECT_ALLOC;
		if (st == 0)
			st = jx_list_add(env, list, o);
		(*env)->DeleteLocalRef(env, n);
		if (o)
			(*env)->DeleteLocalRef(env, o);
	}
	DONE(st);
}

static void adapter_id(sim_port *p, char *buf, int size)
{
	sim_adapter *a = sim_adapter_of(p);
	snprintf(buf, size, "%s-%02X%02X%02X", a->serial, p->perm_mac[3], p->perm_mac[4], p->perm_mac[5] & 0xF0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetLicenseAdapterID(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject gsw)
{
	char id[64];
	jstring j;
	int st;
	CNA_BEGIN(wwn);
	(void)s;
	adapter_id(port, id, sizeof(id));
	j = jx_jstr(env, id);
	st = jx_call_void(env, gsw, "setGenericStringWrapper", "(Ljava/lang/String;I)V", j, (jint)0);
	(*env)->DeleteLocalRef(env, j);
	DONE(st);
}

/* A licence key file: one key a line, "adapter id, feature name, activation key"; blank lines and
 * lines starting with '#' are skipped. The keys are only read here; none of them is accepted. */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAdapterLicenseInfoFromFile(JNIEnv *env, jobject self, jobject list, jstring file)
{
	char path[1024], line[512];
	FILE *fp;
	struct stat sb;
	int st = 0, n = 0;

	jx_cstr(env, file, path, sizeof(path));
	if (path[0] == 0 || stat(path, &sb) != 0 || !S_ISREG(sb.st_mode))
		return RM_DOES_NOT_EXIST;
	fp = fopen(path, "r");
	if (fp == NULL)
		return RM_DOES_NOT_EXIST;
	while (st == 0 && fgets(line, sizeof(line), fp)) {
		char *f[3], *c = line, *e;
		int i, len;
		jobject o;
		jstring a, b, d, z;
		while (*c == ' ' || *c == '\t')
			c++;
		if (*c == '#' || *c == '\n' || *c == '\r' || *c == 0)
			continue;
		for (i = 0; i < 3; i++) {
			f[i] = c;
			e = (i < 2) ? strchr(c, ',') : c + strcspn(c, "\r\n");
			if (e == NULL)
				break;
			c = (i < 2) ? e + 1 : e;
			*e = 0;
			while (*f[i] == ' ')
				f[i]++;
			len = strlen(f[i]);
			while (len > 0 && f[i][len - 1] == ' ')
				f[i][--len] = 0;
		}
		len = i == 3 ? (int)strlen(f[2]) : 0;
		if (i < 3 || f[0][0] == 0 || f[1][0] == 0 || len < 8 || len > 32) {
			st = RM_BAD_LICENSE_FILE;
			break;
		}
		o = jx_new(env, "LicenseKeyInfo");
		a = jx_jstr(env, f[0]); b = jx_jstr(env, f[2]); d = jx_jstr(env, f[1]); z = jx_jstr(env, "");
		st = o ? jx_call_void(env, o, "setLicenseKeyInfo",
				      "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a, b, d, z)
		       : ERR_JNI_OBJECT_ALLOC;
		if (st == 0) {
			jx_set_int(env, o, "activationKeySize", len);
			st = jx_list_add(env, list, o);
			n++;
		}
		(*env)->DeleteLocalRef(env, a); (*env)->DeleteLocalRef(env, b);
		(*env)->DeleteLocalRef(env, d); (*env)->DeleteLocalRef(env, z);
		if (o)
			(*env)->DeleteLocalRef(env, o);
	}
	fclose(fp);
	if (st == 0 && n == 0)
		st = RM_BAD_LICENSE_FILE;
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniInstallAdapterLicenseKey(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring key)
{
	CNA_BEGIN(wwn);
	(void)s;
	/* licences stay in force: no activation key is accepted */
	DONE(RM_UNAUTHORIZED_KEY);
}

/* ---------------- adapter configuration ---------------- */

static jobject function_config(JNIEnv *env, const channel *c, sim_port *fnport, int protocol)
{
	jobject o = jx_new(env, "FunctionConfig"), w;
	jstring n;

	if (o == NULL)
		return NULL;
	w = jx_new_wwn(env, c->mac);
	jx_call_void(env, o, "SetFunctionConfig", "(IZZZZZZILWwn;)V", (jint)protocol, (jboolean)1, (jboolean)1,
		     (jboolean)0, (jboolean)1, (jboolean)1, (jboolean)(fnport && fnport->sriov == 1), (jint)c->fn, w);
	jx_call_void(env, o, "setMinBw", "(I)V", (jint)c->min_bw);
	jx_call_void(env, o, "setMaxBw", "(I)V", (jint)c->max_bw);
	jx_call_void(env, o, "setLpvid", "(I)V", (jint)c->lpvid);
	jx_call_void(env, o, "setInnerVlanId", "(I)V", (jint)c->inner_vlan);
	jx_call_void(env, o, "setOuterVlanId", "(I)V", (jint)c->outer_vlan);
	n = jx_jstr(env, c->name);
	jx_call_void(env, o, "setName", "(Ljava/lang/String;)V", n);
	(*env)->DeleteLocalRef(env, n);
	(*env)->DeleteLocalRef(env, w);
	return o;
}

static int protocol_of(const channel *c, const char *personality)
{
	/* FunctionConfig.RM_PROTOCOL_*: 1 NIC, 2 iSCSI, 3 FCoE */
	if (c->type == 1)
		return 1;
	if (strcmp(personality, "NIC") == 0)
		return 1;
	return c->type == 2 ? 3 : 2;
}

static int fill_config(JNIEnv *env, jobject cfg, sim_port *port, adapter_state *s, int reboot)
{
	sim_host *h = sim_host_of(port);
	sim_adapter *a = sim_adapter_of(port);
	jobject ports = jx_new_objv(env, "java/util/ArrayList", "()V");
	int ph, k, nf = 0, sriov = 0, st;

	if (ports == NULL)
		return ERR_JNI_OBJECT_ALLOC;
	for (ph = 0; ph < a->nports && ph < 4; ph++) {
		jobject pc = jx_new(env, "PortConfig"), fl;
		int cnt = 0;
		if (pc == NULL)
			break;
		fl = jx_call_obj(env, pc, "getFunctionConfigs", "()Ljava/util/ArrayList;", NULL);
		for (k = 0; k < NCHAN; k++) {
			channel *c = &s->chans[ph][k];
			sim_port *fp = NULL;
			jobject fc;
			int i;
			if (!c->used)
				continue;
			for (i = 0; i < h->nports; i++)
				if (memcmp(h->ports[i].mac, c->mac, 6) == 0)
					fp = &h->ports[i];
			if (fp && fp->sriov == 1)
				sriov = 1;
			fc = function_config(env, c, fp, protocol_of(c, reboot ? s->pers_cfg : s->pers_cur));
			if (fc) {
				jx_list_add(env, fl, fc);
				(*env)->DeleteLocalRef(env, fc);
				cnt++;
			}
		}
		jx_call_void(env, pc, "setFunctionCount", "(I)V", (jint)cnt);
		jx_call_void(env, pc, "setMCType", "(I)V", (jint)((reboot ? s->cm_stat_cfg : s->cm_stat_cur) ?
								   (reboot ? s->cm_type_cfg : s->cm_type_cur) : 0));
		jx_call_void(env, pc, "setFCoECapable", "(I)V", (jint)1);
		jx_list_add(env, ports, pc);
		nf += cnt;
		if (fl)
			(*env)->DeleteLocalRef(env, fl);
		(*env)->DeleteLocalRef(env, pc);
	}
	st = jx_call_void(env, cfg, "SetAdapterConfig", "(IZZIIIILjava/util/ArrayList;)V",
			  (jint)(reboot ? s->profile_cfg : s->profile_cur), (jboolean)sriov, (jboolean)0,
			  (jint)a->nports, (jint)nf, (jint)16, (jint)16, ports);
	(*env)->DeleteLocalRef(env, ports);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAdapterConfigInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info)
{
	static const int limits[4] = { 8, 2, 2, 0 };
	static const char *profiles[] = { "FCoE + iSCSI + NIC", "NIC only", "Custom" };
	jintArray lim;
	jobject act, reb, pl;
	int st, i, reboot_req;
	CNA_BEGIN(wwn);
	reboot_req = strcmp(s->pers_cur, s->pers_cfg) != 0 || s->cm_type_cur != s->cm_type_cfg ||
		     s->cm_stat_cur != s->cm_stat_cfg || s->profile_cur != s->profile_cfg || s->vntag_cur != s->vntag_cfg;
	lim = (*env)->NewIntArray(env, 4);
	(*env)->SetIntArrayRegion(env, lim, 0, 4, (const jint *)limits);
	st = jx_call_void(env, info, "SetAdapterConfigInfo", "(IIIIIZZZZZ[IZZ)V", (jint)1, (jint)1,
			  (jint)sim_adapter_of(port)->nports, (jint)2, (jint)2, (jboolean)1, (jboolean)1, (jboolean)0,
			  (jboolean)1, (jboolean)0, lim, (jboolean)reboot_req, (jboolean)0);
	(*env)->DeleteLocalRef(env, lim);
	act = jx_call_obj(env, info, "getActiveConfig", "()LAdapterConfig;", NULL);
	reb = jx_call_obj(env, info, "getRebootConfig", "()LAdapterConfig;", NULL);
	if (st == 0)
		st = act ? fill_config(env, act, port, s, 0) : ERR_JNI_METHOD_INVOKE;
	if (st == 0)
		st = reb ? fill_config(env, reb, port, s, 1) : ERR_JNI_METHOD_INVOKE;
	pl = jx_call_obj(env, info, "getProfileList", "()Ljava/util/ArrayList;", NULL);
	if (pl == NULL) {
		pl = jx_new_objv(env, "java/util/ArrayList", "()V");
		jx_set_obj(env, info, "profileList", "Ljava/util/ArrayList;", pl);
	}
	for (i = 0; i < 3 && st == 0 && pl; i++) {
		jstring d = jx_jstr(env, profiles[i]);
		jobject o = jx_new_objv(env, "ProfileConfig", "(ILjava/lang/String;ZZ)V", (jint)(i + 1), d, (jboolean)0,
				     (jboolean)(i == 1));
		if (o) {
			jx_list_add(env, pl, o);
			(*env)->DeleteLocalRef(env, o);
		}
		(*env)->DeleteLocalRef(env, d);
	}
	if (act)
		(*env)->DeleteLocalRef(env, act);
	if (reb)
		(*env)->DeleteLocalRef(env, reb);
	if (pl)
		(*env)->DeleteLocalRef(env, pl);
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetAdapterConfigInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info)
{
	jobject reb, ports;
	int profile, n, i, k, ph;
	CNA_BEGIN(wwn);
	reb = jx_call_obj(env, info, "getRebootConfig", "()LAdapterConfig;", NULL);
	if (reb == NULL)
		DONE(RM_ERROR);
	profile = jx_call_int(env, reb, "getProfileID", "()I", NULL);
	if (profile < 1 || profile > 3) {
		(*env)->DeleteLocalRef(env, reb);
		DONE(RM_ERROR);
	}
	ports = jx_call_obj(env, reb, "getPortConfigs", "()Ljava/util/ArrayList;", NULL);
	n = ports ? jx_list_size(env, ports) : 0;
	/* bandwidths of the functions of each port: 0-100, min <= max */
	for (ph = 0; ph < n && ph < 4; ph++) {
		jobject pc = jx_list_get(env, ports, ph);
		jobject fl = jx_call_obj(env, pc, "getFunctionConfigs", "()Ljava/util/ArrayList;", NULL);
		int nfc = fl ? jx_list_size(env, fl) : 0;
		for (i = 0; i < nfc; i++) {
			jobject fc = jx_list_get(env, fl, i);
			int fn = jx_call_int(env, fc, "getFunctionNumber", "()I", NULL);
			int mn = jx_call_int(env, fc, "getMinBw", "()I", NULL);
			int mx = jx_call_int(env, fc, "getMaxBw", "()I", NULL);
			(*env)->DeleteLocalRef(env, fc);
			if (mn < 0 || mx > 100 || mn > mx)
				DONE(RM_ERROR);
			for (k = 0; k < NCHAN; k++)
				if (s->chans[ph][k].used && s->chans[ph][k].fn == fn) {
					s->chans[ph][k].min_bw = mn;
					s->chans[ph][k].max_bw = mx;
				}
		}
		if (fl)
			(*env)->DeleteLocalRef(env, fl);
		(*env)->DeleteLocalRef(env, pc);
	}
	s->profile_cfg = profile;
	if (ports)
		(*env)->DeleteLocalRef(env, ports);
	(*env)->DeleteLocalRef(env, reb);
	DONE(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetAriFuncs(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jint value)
{
	CNA_BEGIN(wwn);
	/* the number of PCI functions ARI exposes, up to the adapter's maximum */
	if (value < 0 || value > 16)
		DONE(RM_ERROR);
	s->ari = value;
	DONE(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetAdapterConfigDefaults(JNIEnv *env, jobject self, jobject proxy, jobject wwn)
{
	char cur[16];
	int type, stat;
	CNA_BEGIN(wwn);
	/* factory settings for the next boot; what runs now stays */
	strcpy(cur, s->pers_cur);
	type = s->cm_type_cur;
	stat = s->cm_stat_cur;
	s->init = 0;
	s = state_of(port);
	strcpy(s->pers_cur, cur);
	s->cm_type_cur = type;
	s->cm_stat_cur = stat;
	DONE(0);
}

/* ---------------- SR-IOV, VEPA, VNTag, virtual functions ---------------- */

static sim_port *nic_port(JNIEnv *env, jobject wwn, int *st)
{
	sim_port *p = sim_port_j(env, wwn);
	*st = p == NULL ? RM_ERROR : !(p->special_features & HISF_NIC) ? RM_NOT_SUPPORTED : 0;
	return *st ? NULL : p;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetSRIOVState(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject gint)
{
	sim_port *p;
	int v = jx_gint_get(env, gint), st;

	sim_lock();
	p = nic_port(env, wwn, &st);
	if (p == NULL)
		DONE(st);
	if (p->sriov == 2)
		DONE(RM_NOT_SUPPORTED);
	if (v != 0 && v != 1)
		DONE(RM_ERROR);
	/* SR-IOV and multichannel exclude each other */
	if (v == 1 && state_of(p)->cm_stat_cfg && state_of(p)->cm_stat_cur)
		DONE(RM_ERROR);
	p->sriov = v;
	if (v == 0)
		p->vepa = 0;
	DONE(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetVEPAState(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject gint)
{
	sim_port *p;
	int v = jx_gint_get(env, gint), st;

	sim_lock();
	p = nic_port(env, wwn, &st);
	if (p == NULL)
		DONE(st);
	if (v != 0 && v != 1)
		DONE(RM_ERROR);
	if (p->sriov != 1 || p->vepa == 2)
		DONE(RM_NOT_SUPPORTED);
	p->vepa = v;
	DONE(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetVnTagState(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject gint)
{
	int v = jx_gint_get(env, gint);
	CNA_BEGIN(wwn);
	if (v != 0 && v != 1)
		DONE(RM_ERROR);
	/* takes effect at the next reboot */
	s->vntag_cfg = v;
	DONE(0);
}

/* a VNTag provisioning file: read, and kept when it holds "key = value" lines */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSetVnTagInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jstring file)
{
	char path[256], line[256];
	FILE *fp;
	int ok = 0;
	CNA_BEGIN(wwn);
	jx_cstr(env, file, path, sizeof(path));
	if (path[0] == 0)
		DONE(RM_ERROR);
	fp = fopen(path, "r");
	if (fp == NULL)
		DONE(RM_DOES_NOT_EXIST);
	while (fgets(line, sizeof(line), fp))
		if (line[0] != '#' && strchr(line, '='))
			ok++;
	fclose(fp);
	if (!ok)
		DONE(RM_ERROR);
	snprintf(s->vntag_file, sizeof(s->vntag_file), "%s", path);
	s->vntag_provisioned = 1;
	DONE(0);
}

/* VF i of a NIC function: the PF MAC with the last byte 0x80 + i */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVirtualFunctionProperties(JNIEnv *env, jobject self, jobject proxy, jobject pfMac, jobject vfMac, jobject vf)
{
	unsigned char vb[8];
	sim_port *p;
	char rate[32];
	jstring r;
	int i, st;

	sim_lock();
	p = nic_port(env, pfMac, &st);
	if (p == NULL)
		DONE(st);
	jx_bytes8(env, vfMac, vb);
	i = vb[5] - 0x80;
	if (p->sriov != 1 || memcmp(vb, p->mac, 5) != 0 || i < 0 || i >= NVF)
		DONE(RM_ERROR);
	snprintf(rate, sizeof(rate), "%d Mb/s", p->link == LINK_UP ? 10000 / NVF : 0);
	r = jx_jstr(env, rate);
	st = jx_call_void(env, vf, "setVFInfo", "(IILjava/lang/String;)V", (jint)(100 + i),
			  (jint)(p->link == LINK_UP ? LINK_UP : LINK_DOWN), r);
	(*env)->DeleteLocalRef(env, r);
	DONE(st);
}

/* ---------------- QoS, link reconfiguration, ExpressLane ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetQOSInfo(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject q)
{
	sim_port *p;
	fn_state *f;
	int st;

	sim_lock();
	p = sim_port_j(env, mac);
	if (p == NULL)
		DONE(RM_ERROR);
	f = fn_of(p);
	st = jx_call_void(env, q, "SetQosInfo", "(III)V", (jint)f->max_bytes, (jint)f->max_ios, (jint)f->max_bits);
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetQOSInfo(JNIEnv *env, jobject self, jobject proxy, jobject mac, jint which, jobject q)
{
	sim_port *p;
	fn_state *f;
	int bytes, ios, bits;

	sim_lock();
	p = sim_port_j(env, mac);
	if (p == NULL)
		DONE(RM_ERROR);
	f = fn_of(p);
	bytes = jx_call_int(env, q, "getMaxBytesPerSecond", "()I", NULL);
	ios = jx_call_int(env, q, "getMaxIOsPerSecond", "()I", NULL);
	bits = jx_call_int(env, q, "getMaxBitsPerSecond", "()I", NULL);
	if (bytes < 0 || ios < 0 || bits < 0 || bits > 10000)
		DONE(RM_ERROR);
	f->max_bytes = bytes;
	f->max_ios = ios;
	f->max_bits = bits;
	DONE(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetLinkReConfigInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject list)
{
	static const char *desc[] = { "2 x 10 Gb", "1 x 40 Gb", "4 x 10 Gb" };
	int i, st;
	CNA_BEGIN(wwn);
	st = jx_call_void(env, list, "SetConfigList", "(III)V", (jint)s->link_cfg_active, (jint)s->link_cfg_next, (jint)3);
	for (i = 0; i < 3 && st == 0; i++) {
		jstring d = jx_jstr(env, desc[i]);
		st = jx_call_void(env, list, "AddLCEntry", "(ILjava/lang/String;I)V", (jint)(i + 1), d, (jint)i);
		(*env)->DeleteLocalRef(env, d);
	}
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetLinkReConfigInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jint id, jint flags)
{
	CNA_BEGIN(wwn);
	if (id < 1 || id > 3)
		DONE(RM_ERROR);
	s->link_cfg_next = id;
	DONE(0);
}

/* Smart SAN priority levels the simulated switch reports, chosen by JniPriorityLevelSelector in the
 * order of LunTemplate's selector: up to three low-high ranges, or a failure status in place of the list */
static const struct { int n; signed char r[3][2]; int status; } prio_levels[] = {
	{ 2, { { 0, 50 }, { 51, 127 } }, 0 }, { 3, { { 0, 10 }, { 11, 110 }, { 111, 127 } }, 0 },
	{ 2, { { 0, 60 }, { 61, 127 } }, 0 }, { 2, { { 0, 1 }, { 2, 3 } }, 0 }, { 0, { { 0 } }, 0 },
	{ 1, { { 10, 66 } }, 0 }, { 2, { { 23, 50 }, { 51, 127 } }, 0 },
	{ 3, { { 0, 10 }, { 11, 110 }, { 111, 120 } }, 0 }, { 1, { { 0, 80 } }, 0 }, { 1, { { 0, 1 } }, 0 },
	{ 2, { { 1, 2 }, { 3, 4 } }, 0 }, { 0, { { 0 } }, 376 }, { 0, { { 0 } }, 351 }, { 0, { { 0 } }, 254 },
	{ 0, { { 0 } }, 248 }, { 0, { { 0 } }, 199 },
};
static int prio_selected;

JNIEXPORT void JNICALL Java_RmApiJni_JniPriorityLevelSelector(JNIEnv *env, jobject self, jint id)
{
	sim_lock();
	if (id >= 0 && id < (jint)(sizeof(prio_levels) / sizeof(prio_levels[0])))
		prio_selected = id;
	sim_unlock();
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetPriorityLevelList(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info)
{
	sim_port *p;
	jobject list, e;
	int i, st;

	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL)
		DONE(RM_ERROR);
	if (!sim_feature(p, 451))
		DONE(248);
	if (!p->enabled || p->link != LINK_UP)
		DONE(351);
	if (prio_levels[prio_selected].status)
		DONE(prio_levels[prio_selected].status);
	st = jx_call_void(env, info, "setCurrentXlanePriority", "(I)V", (jint)fn_of(p)->xlane);
	list = jx_call_obj(env, info, "getPriorityLevelRangeList", "()Ljava/util/ArrayList;", NULL);
	for (i = 0; i < prio_levels[prio_selected].n && st == 0 && list; i++) {
		e = jx_new(env, "PriorityLevelRangeEntry");
		if (e == NULL)
			st = ERR_JNI_OBJECT_ALLOC;
		else
			st = jx_call_void(env, e, "SetPriorityLevelRangeEntry", "(BBI)V", (jbyte)prio_levels[prio_selected].r[i][0],
					  (jbyte)prio_levels[prio_selected].r[i][1], (jint)(i + 1));
		if (st == 0)
			st = jx_list_add(env, list, e);
		if (e)
			(*env)->DeleteLocalRef(env, e);
	}
	if (list)
		(*env)->DeleteLocalRef(env, list);
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetXlanePriority(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jlong prio)
{
	sim_port *p;

	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL)
		DONE(RM_ERROR);
	if (prio < 0 || prio > 127)
		DONE(RM_ERROR);
	fn_of(p)->xlane = (int)prio;
	DONE(0);
}

/* ---------------- state other areas report ---------------- */

/* Feature values the converged adapter's own state decides; -1 for the other tags.
 * 423 licensing / personality, 425 SR-IOV control, 431 channel management panel, 434 SR-IOV
 * enabled on the adapter, 435 SR-IOV state settable, 436 adapter configuration, 438 channel
 * management version 1, 440 port-level DCB (off where DCB is set per function). */
int chan_feature(sim_port *p, int tag)
{
	sim_host *h;
	int i, r = -1;

	if (p == NULL)
		return -1;
	sim_lock();
	if (!sim_adapter_of(p)->cna) {
		sim_unlock();
		return -1;
	}
	state_of(p);
	switch (tag) {
	case 423: case 425: case 438:
		r = 1;
		break;
	case 436:
		r = sim_adapter_of(p)->skyhawk ? 1 : 0;
		break;
	case 431:
		r = sim_adapter_of(p)->skyhawk ? 0 : 1;
		break;
	case 440:
		/* an adapter set up through its configuration keeps DCB per function */
		r = sim_adapter_of(p)->skyhawk ? 0 : -1;
		break;
	case 435:
		r = (p->special_features & HISF_NIC) ? 1 : 0;
		break;
	case 434:
		h = sim_host_of(p);
		r = 0;
		for (i = 0; i < h->nports; i++)
			if (h->ports[i].adapter == p->adapter && h->ports[i].sriov == 1)
				r = 1;
		break;
	}
	sim_unlock();
	return r;
}

/* HbaAttributes.vnTagEnabled: -1 not reported, else the VNTag state set for the next boot */
int chan_vntag(sim_port *p)
{
	int r;

	if (p == NULL || !sim_adapter_of(p)->cna)
		return -1;
	sim_lock();
	r = state_of(p)->vntag_cfg;
	sim_unlock();
	return r;
}

/* the SR-IOV virtual functions of a NIC function (VFInfo) into PortInfo.vfList; 0 or a status */
int chan_vf_fill_list(JNIEnv *env, sim_port *p, jobject portInfo)
{
	unsigned char proxy[8], vmac[8];
	jobject list, px, pm;
	char rate[32];
	int i, st = 0;

	if (p == NULL || !(p->special_features & HISF_NIC) || !sim_adapter_of(p)->cna)
		return 0;
	sim_lock();
	state_of(p);
	sim_unlock();
	if (p->sriov != 1)
		return 0;
	list = jx_new_objv(env, "java/util/ArrayList", "()V");
	if (list == NULL)
		return ERR_JNI_OBJECT_ALLOC;
	memcpy(proxy, sim_host_of(p)->proxy, 8);
	for (i = 0; i < NVF && st == 0; i++) {
		jobject vm, vf;
		jstring r;
		memcpy(vmac, p->mac, 8);
		vmac[5] = 0x80 + i;
		px = jx_new_wwn(env, proxy);
		pm = jx_new_mac(env, p->mac);
		vm = jx_new_mac(env, vmac);
		vf = jx_new_objv(env, "VFInfo", "(LWwn;LMac;LMac;)V", px, pm, vm);
		snprintf(rate, sizeof(rate), "%d Mb/s", p->link == LINK_UP ? 10000 / NVF : 0);
		r = jx_jstr(env, rate);
		st = vf ? jx_call_void(env, vf, "setVFInfo", "(IILjava/lang/String;)V", (jint)(100 + i),
				       (jint)(p->link == LINK_UP ? LINK_UP : LINK_DOWN), r) : ERR_JNI_OBJECT_ALLOC;
		if (st == 0)
			st = jx_list_add(env, list, vf);
		(*env)->DeleteLocalRef(env, r);
		(*env)->DeleteLocalRef(env, px);
		(*env)->DeleteLocalRef(env, pm);
		(*env)->DeleteLocalRef(env, vm);
		if (vf)
			(*env)->DeleteLocalRef(env, vf);
	}
	if (st == 0)
		st = jx_call_void(env, portInfo, "setVFList", "(Ljava/util/ArrayList;)V", list);
	(*env)->DeleteLocalRef(env, list);
	return st;
}

/* a reset of the adapter, as its reboot: the settings made for the next boot become current */
void chan_reset(sim_port *p)
{
	adapter_state *s;

	if (p == NULL || !sim_adapter_of(p)->cna)
		return;
	sim_lock();
	s = state_of(p);
	strcpy(s->pers_cur, s->pers_cfg);
	s->cm_type_cur = s->cm_type_cfg;
	s->cm_stat_cur = s->cm_stat_cfg;
	s->vntag_cur = s->vntag_cfg;
	s->profile_cur = s->profile_cfg;
	s->link_cfg_active = s->link_cfg_next;
	sim_unlock();
}

/* QoS bandwidth of a function: its channel's minimum and maximum while channel management runs */
int chan_bandwidth(sim_port *p, int *min, int *max)
{
	adapter_state *s;
	channel *c = NULL;

	if (p == NULL || !sim_adapter_of(p)->cna)
		return 0;
	sim_lock();
	s = state_of(p);
	if (s->cm_stat_cur && (c = fn_channel(s->chans[p->phys_port & 3], p->function)) != NULL) {
		*min = c->min_bw;
		*max = c->max_bw;
	}
	sim_unlock();
	return c != NULL;
}

/* HbaPortAttributes.vnicEnabled: 1 when the function's channel runs under vNIC channel management
 * (vNIC1 or vNIC2, enabled); its name, outer VLAN and bandwidths (percent of 10 Gb) into the arguments */
int chan_vnic(sim_port *p, char name[32], int *vlan, int *min_bw, int *max_bw)
{
	adapter_state *s;
	channel *c = NULL;

	if (p == NULL || !sim_adapter_of(p)->cna)
		return 0;
	sim_lock();
	s = state_of(p);
	if ((s->cm_type_cur == 2 || s->cm_type_cur == 3) && s->cm_stat_cur == 1
	    && (c = fn_channel(s->chans[p->phys_port & 3], p->function)) != NULL) {
		memcpy(name, c->name, 32);
		*vlan = c->outer_vlan;
		*min_bw = c->min_bw;
		*max_bw = c->max_bw;
	}
	sim_unlock();
	return c != NULL;
}
