/*
 * Stand-in for the adapter management library (librmapijni): CEE on FCoE adapters
 * (pause type, PFC, ETS priority groups, FIP), DCB on converged ports and the FIP
 * settings of FCoE functions. What is set is kept per port (DCB per function where the
 * adapter sets it for each function) and answered back.
 */
#include <stdio.h>
#include <stdlib.h>
#include "rmapijni.h"

#define RM_NOT_SUPP_HW  248
#define NPG             8

typedef struct menlo {
	int init;
	int pause_cfg, pause_cur;       /* 1 standard, 2 per priority */
	int pfc_cfg, pfc_cur;           /* priority bit map */
	int cos_cfg, cos_cur;           /* FCoE priority 0-7 */
	int uif_cfg, uif_cur;           /* 1 access, 2 trunk */
	int pfc_link;                   /* PFC linkage flag */
	int dcbx_mode;
	int pg_count;
	unsigned char pg_map[NPG], pg_bw[NPG];          /* configured */
	unsigned char pg_map_cur[NPG], pg_bw_cur[NPG];  /* in use */
	/* FIP */
	int fip_mode, supp_addr, pref_addr, vlan, fcmap;
	unsigned char fabric[8], sw[8];
} menlo;

static menlo menlos[SIM_MAX_HOSTS * SIM_MAX_PORTS];
static jobject fips[SIM_MAX_HOSTS * SIM_MAX_PORTS];        /* TsFcoeFipInfo of FCoE functions */
static jobject dcbs[SIM_MAX_HOSTS * SIM_MAX_ADAPTERS * 4 * 8];  /* CnaCeeInfo of physical ports (and functions) */

static int call_bool(JNIEnv *env, jobject o, const char *name)
{
	jclass c;
	jmethodID m;
	int r;

	if (o == NULL)
		return 0;
	c = (*env)->GetObjectClass(env, o);
	m = (*env)->GetMethodID(env, c, name, "()Z");
	(*env)->DeleteLocalRef(env, c);
	if (m == NULL) {
		(*env)->ExceptionClear(env);
		return 0;
	}
	r = (*env)->CallBooleanMethod(env, o, m);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		return 0;
	}
	return r;
}

static jobject call_get(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	char full[128];
	snprintf(full, sizeof(full), "()%s", sig);
	return jx_call_obj(env, o, name, full, NULL);
}

static jintArray int_array(JNIEnv *env, const int *v, int n)
{
	jintArray a = (*env)->NewIntArray(env, n);
	if (a)
		(*env)->SetIntArrayRegion(env, a, 0, n, (const jint *)v);
	return a;
}

static int get_ints(JNIEnv *env, jintArray a, int *v, int n)
{
	int len;
	memset(v, 0, n * sizeof(int));
	if (a == NULL)
		return 0;
	len = (*env)->GetArrayLength(env, a);
	if (len > n)
		len = n;
	(*env)->GetIntArrayRegion(env, a, 0, len, (jint *)v);
	return len;
}

/* ---------------- CEE on FCoE (Menlo) adapters ---------------- */

static menlo *menlo_of(JNIEnv *env, jobject wwn, sim_port **pp)
{
	sim_port *p = sim_port_j(env, wwn);
	menlo *m;
	int i;

	if (p == NULL)
		return NULL;
	if (pp)
		*pp = p;
	if (!(p->special_features & HISF_MENLO))
		return NULL;
	m = &menlos[sim_port_slot(p)];
	if (!m->init) {
		memset(m, 0, sizeof(*m));
		m->init = 1;
		m->pause_cfg = m->pause_cur = 2;
		m->pfc_cfg = m->pfc_cur = 0x08;
		m->cos_cfg = m->cos_cur = 3;
		m->uif_cfg = m->uif_cur = 2;
		m->pfc_link = 1;
		m->dcbx_mode = 1;
		m->pg_count = 3;
		/* PG0 FCoE (priority 3), PG1 LAN (0-2, 4-6), PG2 IPC (7) */
		m->pg_map[0] = 0x08; m->pg_bw[0] = 50;
		m->pg_map[1] = 0x77; m->pg_bw[1] = 40;
		m->pg_map[2] = 0x80; m->pg_bw[2] = 10;
		for (i = 0; i < NPG; i++) {
			m->pg_map_cur[i] = m->pg_map[i];
			m->pg_bw_cur[i] = m->pg_bw[i];
		}
		m->fip_mode = 1;
		m->supp_addr = 0x03;
		m->pref_addr = 0x02;
		m->vlan = 1002;
		m->fcmap = 0x0EFC00;
		memcpy(m->fabric, p->fabric, 8);
		m->sw[0] = 0x20; m->sw[1] = 0x00; m->sw[2] = 0x00; m->sw[3] = 0x05;
		m->sw[4] = 0x4E; m->sw[5] = 0x57; m->sw[6] = 0x5C; m->sw[7] = 0x01;
	}
	return m;
}

#define MENLO_BEGIN(wwn) \
	sim_port *port = NULL; \
	menlo *m; \
	sim_lock(); \
	m = menlo_of(env, wwn, &port); \
	if (m == NULL) { \
		sim_unlock(); \
		return port ? RM_NOT_SUPP_HW : RM_ERROR; \
	}
#define DONE(st) do { sim_unlock(); return (st); } while (0)

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetMenloParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info, jboolean refresh)
{
	int maj = 0, mid = 0, min = 0, st;
	char bt = 'a';
	char build[4] = "a";
	MENLO_BEGIN(wwn);
	/* the CEE firmware: as shipped, or what a CEE download put on the adapter */
	if (sim_cee_fw_version(port, &maj, &mid, &min, build))
		bt = build[0];
	else
		sscanf(sim_adapter_of(port)->fw_version, "%d.%d%c%d", &maj, &mid, &bt, &min);
	st = jx_call_void(env, info, "SetCeeInfo", "(IIICIIIIIIIII)V", (jint)maj, (jint)mid, (jint)min, (jchar)bt,
			  (jint)1, (jint)m->pause_cur, (jint)m->pause_cfg, (jint)m->pfc_cur, (jint)m->pfc_cfg,
			  (jint)m->cos_cur, (jint)m->cos_cfg, (jint)m->uif_cur, (jint)m->uif_cfg);
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetMenloAddnlParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info, jboolean refresh)
{
	int st;
	MENLO_BEGIN(wwn);
	st = jx_call_void(env, info, "SetAddnlCeeInfo", "(III)V", (jint)1, (jint)m->pfc_link, (jint)m->dcbx_mode);
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetMenloParam(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jint param, jint value)
{
	MENLO_BEGIN(wwn);
	switch (param) {
	case 1:
		if (value != 1 && value != 2)
			DONE(RM_ERROR);
		m->pause_cfg = m->pause_cur = value;
		break;
	case 2:
		if (value < 0 || value > 0xFF)
			DONE(RM_ERROR);
		m->pfc_cfg = m->pfc_cur = value;
		break;
	case 3:
		if (value < 0 || value > 7)
			DONE(RM_ERROR);
		m->cos_cfg = m->cos_cur = value;
		break;
	case 4:
		if (value != 1 && value != 2)
			DONE(RM_ERROR);
		m->uif_cfg = m->uif_cur = value;
		break;
	case 6:
		if (value != 0 && value != 1)
			DONE(RM_ERROR);
		m->pfc_link = value;
		break;
	default:
		DONE(RM_NOT_SUPPORTED);
	}
	DONE(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetEtsPgParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info, jboolean refresh)
{
	unsigned char maxbw[NPG], type[NPG], upd[NPG];
	jbyteArray a[7];
	int i, st;
	MENLO_BEGIN(wwn);
	for (i = 0; i < NPG; i++) {
		maxbw[i] = 100;
		type[i] = i == 0 ? 0x01 : 0x02;
		upd[i] = 0x03;
	}
	a[0] = jx_new_bytes(env, maxbw, NPG); a[1] = jx_new_bytes(env, type, NPG); a[2] = jx_new_bytes(env, upd, NPG);
	a[3] = jx_new_bytes(env, m->pg_map_cur, NPG); a[4] = jx_new_bytes(env, m->pg_bw_cur, NPG);
	a[5] = jx_new_bytes(env, m->pg_map, NPG); a[6] = jx_new_bytes(env, m->pg_bw, NPG);
	st = jx_call_void(env, info, "SetFcoePgGetInfo", "(IIII[B[B[B[B[B[B[B)V", (jint)NPG, (jint)1,
			  (jint)m->pg_count, (jint)m->pg_count, a[0], a[1], a[2], a[3], a[4], a[5], a[6]);
	for (i = 0; i < 7; i++)
		(*env)->DeleteLocalRef(env, a[i]);
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetEtsPgParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject pg)
{
	unsigned char map[NPG], bw[NPG];
	jbyteArray a;
	int i, n, sum = 0, all = 0;
	MENLO_BEGIN(wwn);
	memset(map, 0, sizeof(map));
	memset(bw, 0, sizeof(bw));
	n = jx_get_int(env, pg, "pgCount");
	a = (jbyteArray)jx_get_obj(env, pg, "priority_group_bitmap", "[B");
	if (a) {
		(*env)->GetByteArrayRegion(env, a, 0, NPG, (jbyte *)map);
		(*env)->DeleteLocalRef(env, a);
	}
	a = (jbyteArray)jx_get_obj(env, pg, "priority_group_bw", "[B");
	if (a) {
		(*env)->GetByteArrayRegion(env, a, 0, NPG, (jbyte *)bw);
		(*env)->DeleteLocalRef(env, a);
	}
	if (n < 1 || n > NPG)
		DONE(RM_ERROR);
	/* each priority in one group, the groups' bandwidths add up to 100% */
	for (i = 0; i < n; i++) {
		if (all & map[i])
			DONE(RM_ERROR);
		all |= map[i];
		sum += bw[i];
	}
	if (sum != 100)
		DONE(RM_ERROR);
	m->pg_count = n;
	for (i = 0; i < NPG; i++) {
		m->pg_map[i] = m->pg_map_cur[i] = i < n ? map[i] : 0;
		m->pg_bw[i] = m->pg_bw_cur[i] = i < n ? bw[i] : 0;
	}
	/* the FCoE priority is the one PG0 carries */
	for (i = 0; i < 8; i++)
		if (map[0] == (1 << i))
			m->cos_cfg = m->cos_cur = i;
	DONE(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetFcoeFipsParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject fip, jboolean refresh)
{
	jbyteArray fa, sa;
	int st;
	MENLO_BEGIN(wwn);
	fa = jx_new_bytes(env, m->fabric, 8);
	sa = jx_new_bytes(env, m->sw, 8);
	st = jx_call_void(env, fip, "SetFcoeFipInfo", "(IIIBBB[B[B)V", (jint)1, (jint)m->fcmap, (jint)m->vlan,
			  (jbyte)m->supp_addr, (jbyte)m->pref_addr, (jbyte)m->fip_mode, fa, sa);
	if (st == 0 && m->fip_mode != 1) {
		/* with FIP off the holder keeps only the FC map; the rest is reported as configured */
		st = jx_set_int(env, fip, "vlanid", m->vlan);
		jx_set_byte(env, fip, "supported_addr_mode", (jbyte)m->supp_addr);
		jx_set_byte(env, fip, "preferred_addr_mode", (jbyte)m->pref_addr);
	}
	(*env)->DeleteLocalRef(env, fa);
	(*env)->DeleteLocalRef(env, sa);
	DONE(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetFcoeFipsParams(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject fip)
{
	int mode, supp, pref, vlan, fcmap;
	unsigned char fb[8], sb[8];
	jobject w;
	MENLO_BEGIN(wwn);
	mode = jx_get_byte(env, fip, "fip_mode");
	supp = jx_get_byte(env, fip, "supported_addr_mode");
	pref = jx_get_byte(env, fip, "preferred_addr_mode");
	vlan = jx_get_int(env, fip, "vlanid");
	fcmap = jx_get_int(env, fip, "fcmap");
	w = jx_get_obj(env, fip, "fabric_name", "LWwn;");
	jx_bytes8(env, w, fb);
	if (w)
		(*env)->DeleteLocalRef(env, w);
	w = jx_get_obj(env, fip, "switch_name", "LWwn;");
	jx_bytes8(env, w, sb);
	if (w)
		(*env)->DeleteLocalRef(env, w);
	/* the FC map is configured only with FIP off; FIP learns it from the fabric */
	if ((mode != 0 && mode != 1) || vlan < 0 || vlan > 4094 || (mode == 0 && (fcmap & ~0xFF) != 0x0EFC00))
		DONE(RM_ERROR);
	if (mode == 1 && (supp < 1 || supp > 3 || pref < 1 || pref > 2 || !(supp & pref)))
		DONE(RM_ERROR);
	m->fip_mode = mode;
	m->vlan = vlan;
	if (mode == 0)
		m->fcmap = fcmap;
	if (mode == 1) {
		m->supp_addr = supp;
		m->pref_addr = pref;
		memcpy(m->fabric, fb, 8);
		memcpy(m->sw, sb, 8);
	}
	DONE(0);
}

/* ---------------- FIP of FCoE functions ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetFip(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject fip)
{
	sim_port *p;
	jobject *slot;
	int st = 0;

	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL || !(p->special_features & HISF_FCOE))
		DONE(p ? RM_NOT_SUPPORTED : RM_ERROR);
	slot = &fips[sim_port_slot(p)];
	if (*slot == NULL) {
		unsigned char sw[8] = { 0x20, 0x00, 0x00, 0x05, 0x4E, 0x57, 0x5C, 0x02 };
		jobject o = jx_new(env, "TsFcoeFipInfo");
		jbyteArray fa = jx_new_bytes(env, p->fabric, 8), sa = jx_new_bytes(env, sw, 8);
		if (o == NULL)
			DONE(ERR_JNI_OBJECT_ALLOC);
		st = jx_call_void(env, o, "SetFcoeFipInfo", "(IIIIIII[B[BI)V", (jint)8, (jint)1, (jint)0x00,
				  (jint)1002, (jint)1, (jint)1002, (jint)1, fa, sa, (jint)0);
		jx_set_byte(env, o, "fip_mode", 1);
		jx_set_int(env, o, "vlanid", 1002);
		(*env)->DeleteLocalRef(env, fa);
		(*env)->DeleteLocalRef(env, sa);
		*slot = (*env)->NewGlobalRef(env, o);
		(*env)->DeleteLocalRef(env, o);
		if (st)
			DONE(st);
	}
	st = jx_call_void(env, *slot, "sync", "(LTsFcoeFipInfo;)V", fip);
	DONE(st);
}

static void copy_wwn_field(JNIEnv *env, jobject from, jobject to, const char *name)
{
	unsigned char b[8];
	jobject a = jx_get_obj(env, from, name, "LWwn;"), z = jx_get_obj(env, to, name, "LWwn;");

	if (a && z && jx_bytes8(env, a, b) == 0)
		jx_put_bytes8(env, z, b);
	if (a)
		(*env)->DeleteLocalRef(env, a);
	if (z)
		(*env)->DeleteLocalRef(env, z);
}

/* the sender marks which part it changed: the DCB (CEE) part or the CIN part; the other stays */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSetFip(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject fip)
{
	static const char *cee_ints[] = { "CEEVlanId", "vlanIDValidCEE", "CeeVersion", "iCeeFlags" };
	static const char *cin_ints[] = { "fcmap", "CINVlanId" };
	sim_port *p;
	jobject cur = NULL, stored;
	int cee, cin, i;

	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL || !(p->special_features & HISF_FCOE))
		DONE(p ? RM_NOT_SUPPORTED : RM_ERROR);
	cee = jx_get_bool(env, fip, "bCEEChanged");
	cin = jx_get_bool(env, fip, "bCINChanged");
	if (!cee && !cin)
		DONE(RM_ERROR);
	/* VLAN IDs 0-4094 (0: FIP discovers it); the FC map is kept as its low byte (0E:FC:00-0E:FC:FF), as the CIN panel sends it */
	if (cee && (jx_get_int(env, fip, "CEEVlanId") < 0 || jx_get_int(env, fip, "CEEVlanId") > 4094))
		DONE(RM_ERROR);
	if (cin && ((jx_get_int(env, fip, "fcmap") & ~0xFF) != 0 ||
		    jx_get_int(env, fip, "CINVlanId") < 0 || jx_get_int(env, fip, "CINVlanId") > 4094))
		DONE(RM_ERROR);
	/* the stored settings, created on first use through GetFip */
	if (fips[sim_port_slot(p)] == NULL) {
		cur = jx_new(env, "TsFcoeFipInfo");
		sim_unlock();
		Java_RmApiJni_JniGetFip(env, self, proxy, wwn, cur);
		sim_lock();
		if (cur)
			(*env)->DeleteLocalRef(env, cur);
	}
	stored = fips[sim_port_slot(p)];
	if (stored == NULL)
		DONE(ERR_JNI_OBJECT_ALLOC);
	if (cee) {
		for (i = 0; i < 4; i++)
			jx_set_int(env, stored, cee_ints[i], jx_get_int(env, fip, cee_ints[i]));
		copy_wwn_field(env, fip, stored, "fabric_name");
		copy_wwn_field(env, fip, stored, "switch_name");
	}
	if (cin)
		for (i = 0; i < 2; i++)
			jx_set_int(env, stored, cin_ints[i], jx_get_int(env, fip, cin_ints[i]));
	DONE(0);
}

/* ---------------- DCB of converged ports ---------------- */

static jobject feature(JNIEnv *env, int name, int en, int willing, int adv, int sync, int err)
{
	return jx_new_objv(env, "CeeFeatureInfo", "(IZZZZZ)V", (jint)name, (jboolean)en, (jboolean)willing,
			(jboolean)adv, (jboolean)sync, (jboolean)err);
}

/* the adapter's factory DCB settings: FCoE on priority 3 with PFC, iSCSI on 4, LAN on the rest */
static jobject default_dcb(JNIEnv *env)
{
	static const int pfc[8] = { 0, 0, 0, 1, 0, 0, 0, 0 };
	static const int fcoe[8] = { 0, 0, 0, 1, 0, 0, 0, 0 };
	static const int iscsi[8] = { 0, 0, 0, 0, 1, 0, 0, 0 };
	static const int none[8] = { 0 };
	static const int bw[8] = { 50, 30, 20, 255, 255, 255, 255, 255 };
	int matrix[8][8];
	jobject lldp, dcbx, f, pfcA, pfcC, pgA, pgC, qcnA, qcnC, out = NULL;
	jobjectArray tlvA, tlvC, rows;
	jintArray ia, ib;
	jclass tcls, icls;
	int i, j;

	memset(matrix, 0, sizeof(matrix));
	for (i = 0; i < 8; i++)
		matrix[i == 3 ? 0 : i == 4 ? 2 : 1][i] = 1;
	lldp = jx_new_objv(env, "CeeLLDPInfo", "(ZZZZZZ)V", (jboolean)1, (jboolean)1, (jboolean)1, (jboolean)1,
			(jboolean)1, (jboolean)1);
	dcbx = jx_new_objv(env, "CeeDCBXInfo", "(ZIII)V", (jboolean)1, (jint)1, (jint)0, (jint)1);

	f = feature(env, 0, 1, 1, 1, 1, 0);
	ia = int_array(env, pfc, 8);
	pfcA = jx_new_objv(env, "CeePFCInfo", "(LCeeFeatureInfo;[I)V", f, ia);
	pfcC = jx_new_objv(env, "CeePFCInfo", "(LCeeFeatureInfo;[I)V", f, ia);
	(*env)->DeleteLocalRef(env, f);
	(*env)->DeleteLocalRef(env, ia);

	tcls = (*env)->FindClass(env, "CeeTLVInfo");
	tlvA = (*env)->NewObjectArray(env, 15, tcls, NULL);
	tlvC = (*env)->NewObjectArray(env, 15, tcls, NULL);
	for (i = 0; i < 15; i++) {
		jobject t;
		f = feature(env, 2, i < 2, 1, i < 2, i < 2, 0);
		ia = int_array(env, i == 0 ? fcoe : i == 1 ? iscsi : none, 8);
		t = jx_new_objv(env, "CeeTLVInfo", "(LCeeFeatureInfo;II[I)V", f, (jint)(i == 1), (jint)(i == 0 ? 0x8906 : i == 1 ? 3260 : 0), ia);
		(*env)->SetObjectArrayElement(env, tlvA, i, t);
		(*env)->SetObjectArrayElement(env, tlvC, i, t);
		(*env)->DeleteLocalRef(env, t);
		(*env)->DeleteLocalRef(env, f);
		(*env)->DeleteLocalRef(env, ia);
	}

	icls = (*env)->FindClass(env, "[I");
	rows = (*env)->NewObjectArray(env, 8, icls, NULL);
	for (i = 0; i < 8; i++) {
		ia = int_array(env, matrix[i], 8);
		(*env)->SetObjectArrayElement(env, rows, i, ia);
		(*env)->DeleteLocalRef(env, ia);
	}
	f = feature(env, 1, 1, 1, 1, 1, 0);
	ia = int_array(env, none, 8);
	ib = int_array(env, bw, 8);
	pgA = jx_new_objv(env, "CeePriorityGroup", "(LCeeFeatureInfo;[[I[I[II)V", f, rows, ia, ib, (jint)3);
	pgC = jx_new_objv(env, "CeePriorityGroup", "(LCeeFeatureInfo;[[I[I[II)V", f, rows, ia, ib, (jint)3);
	(*env)->DeleteLocalRef(env, f);
	(*env)->DeleteLocalRef(env, ia);
	(*env)->DeleteLocalRef(env, ib);

	f = feature(env, 3, 0, 0, 0, 0, 0);
	ia = int_array(env, none, 8);
	qcnA = jx_new_objv(env, "CeeQCNInfo", "(LCeeFeatureInfo;[I[I)V", f, ia, ia);
	qcnC = jx_new_objv(env, "CeeQCNInfo", "(LCeeFeatureInfo;[I[I)V", f, ia, ia);
	(*env)->DeleteLocalRef(env, f);
	(*env)->DeleteLocalRef(env, ia);

	if (lldp && dcbx && pfcA && pfcC && pgA && pgC && qcnA && qcnC && tlvA && tlvC) {
		out = jx_new(env, "CnaCeeInfo");
		if (out && jx_call_void(env, out, "setCnaCeeInfo",
					"(LCeeLLDPInfo;LCeeDCBXInfo;LCeePFCInfo;LCeePFCInfo;[LCeeTLVInfo;[LCeeTLVInfo;LCeePriorityGroup;LCeePriorityGroup;LCeeQCNInfo;LCeeQCNInfo;)V",
					lldp, dcbx, pfcA, pfcC, tlvA, tlvC, pgA, pgC, qcnA, qcnC) != 0)
			out = NULL;
	}
	for (j = 0; j < 1; j++) {
		jobject refs[] = { lldp, dcbx, pfcA, pfcC, pgA, pgC, qcnA, qcnC, tlvA, tlvC, rows, tcls, icls };
		for (i = 0; i < (int)(sizeof(refs) / sizeof(refs[0])); i++)
			if (refs[i])
				(*env)->DeleteLocalRef(env, refs[i]);
	}
	return out;
}

/* an adapter without port-level DCB (feature 440) sets it for each function: one setting per type
 * (1 NIC, 2 FCoE, 3 iSCSI) of the physical port */
static int dcb_slot(sim_port *p, int type)
{
	return ((p->host * SIM_MAX_ADAPTERS + p->adapter) * 4 + (p->phys_port & 3)) * 8
		+ (sim_adapter_of(p)->skyhawk ? type & 7 : 0);
}

static jobject dcb_of(JNIEnv *env, sim_port *p, int type)
{
	jobject *slot = &dcbs[dcb_slot(p, type)];

	if (*slot == NULL) {
		jobject o = default_dcb(env);
		if (o == NULL)
			return NULL;
		*slot = (*env)->NewGlobalRef(env, o);
		(*env)->DeleteLocalRef(env, o);
	}
	return *slot;
}

/* copies every part of src into dst (fresh objects through CnaCeeInfo.setCnaCeeInfo) */
static int dcb_copy(JNIEnv *env, jobject src, jobject dst)
{
	static const char *get[] = { "getLLDPObj", "()LCeeLLDPInfo;", "getDCBXObj", "()LCeeDCBXInfo;",
		"getPfcActive", "()LCeePFCInfo;", "getPfcConfig", "()LCeePFCInfo;", "getTlvActive", "()[LCeeTLVInfo;",
		"getTlvConfig", "()[LCeeTLVInfo;", "getPriorityGroupActive", "()LCeePriorityGroup;",
		"getPriorityGroupConfig", "()LCeePriorityGroup;", "getQcnActive", "()LCeeQCNInfo;",
		"getQcnConfig", "()LCeeQCNInfo;" };
	jobject v[10];
	int i, st;

	for (i = 0; i < 10; i++)
		v[i] = jx_call_obj(env, src, get[2 * i], get[2 * i + 1], NULL);
	st = jx_call_void(env, dst, "setCnaCeeInfo",
			  "(LCeeLLDPInfo;LCeeDCBXInfo;LCeePFCInfo;LCeePFCInfo;[LCeeTLVInfo;[LCeeTLVInfo;LCeePriorityGroup;LCeePriorityGroup;LCeeQCNInfo;LCeeQCNInfo;)V",
			  v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9]);
	for (i = 0; i < 10; i++)
		if (v[i])
			(*env)->DeleteLocalRef(env, v[i]);
	return st;
}

static sim_port *cna_port(JNIEnv *env, jobject wwn, int *st)
{
	sim_port *p = sim_port_j(env, wwn);

	*st = 0;
	if (p == NULL)
		*st = RM_ERROR;
	else if (!sim_adapter_of(p)->cna)
		*st = RM_NOT_SUPPORTED;
	return *st ? NULL : p;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetCnaCeeInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info, jint type, jboolean defaults)
{
	sim_port *p;
	jobject src;
	int st;

	sim_lock();
	p = cna_port(env, wwn, &st);
	if (p == NULL)
		DONE(st);
	src = defaults ? default_dcb(env) : dcb_of(env, p, type);
	if (src == NULL)
		DONE(ERR_JNI_OBJECT_ALLOC);
	st = dcb_copy(env, src, info);
	if (defaults)
		(*env)->DeleteLocalRef(env, src);
	DONE(st);
}

/* a part the sender marked as modified is checked, committed to the configured and the active
 * settings, and its commit status set */
static int commit_part(JNIEnv *env, jobject given, jobject store, const char *getter, const char *cls,
		       const char *active_setter, const char *config_setter, int ok)
{
	char sig[96], csig[96];
	jobject part, copy;
	int st = 0;

	snprintf(sig, sizeof(sig), "()L%s;", cls);
	part = jx_call_obj(env, given, getter, sig, NULL);
	if (part == NULL || !call_bool(env, part, "isModified")) {
		if (part)
			(*env)->DeleteLocalRef(env, part);
		return 0;
	}
	if (ok) {
		snprintf(csig, sizeof(csig), "(L%s;)V", cls);
		copy = jx_new_objv(env, cls, csig, part);
		if (copy) {
			jx_call_void(env, copy, "setModified", "(Z)V", (jboolean)0);
			if (active_setter)
				st = jx_call_void(env, store, active_setter, csig, copy);
			(*env)->DeleteLocalRef(env, copy);
			copy = jx_new_objv(env, cls, csig, part);
		}
		if (copy) {
			jx_call_void(env, copy, "setModified", "(Z)V", (jboolean)0);
			if (config_setter && st == 0)
				st = jx_call_void(env, store, config_setter, csig, copy);
			(*env)->DeleteLocalRef(env, copy);
		} else
			st = ERR_JNI_OBJECT_ALLOC;
	}
	jx_call_void(env, part, "setCommitStatus", "(I)V", (jint)(ok && st == 0 ? 0 : 1));
	(*env)->DeleteLocalRef(env, part);
	return st;
}

/* priority groups: each priority in one group at most, the bandwidths of the groups in use add up to 100 */
static int pg_valid(JNIEnv *env, jobject given)
{
	jobject pg = jx_call_obj(env, given, "getPriorityGroupConfig", "()LCeePriorityGroup;", NULL);
	jobjectArray rows;
	int bw[8], row[8], used[8], i, j, sum = 0, ok = 1;

	if (pg == NULL)
		return 0;
	memset(used, 0, sizeof(used));
	get_ints(env, (jintArray)call_get(env, pg, "getBandwidthList", "[I"), bw, 8);
	rows = (jobjectArray)call_get(env, pg, "getPriorityMatrix", "[[I");
	for (i = 0; rows && i < 8; i++) {
		jintArray r = (jintArray)(*env)->GetObjectArrayElement(env, rows, i);
		int any = 0;
		get_ints(env, r, row, 8);
		if (r)
			(*env)->DeleteLocalRef(env, r);
		for (j = 0; j < 8; j++)
			if (row[j]) {
				any = 1;
				if (used[j]++)
					ok = 0;
			}
		if (any) {
			if (bw[i] < 0 || bw[i] > 100)
				ok = 0;
			else
				sum += bw[i];
		}
	}
	if (sum != 100)
		ok = 0;
	(*env)->DeleteLocalRef(env, pg);
	return ok;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetCnaCeeInfo(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject info, jint type)
{
	sim_port *p;
	jobject store, dcbx, tlvs;
	int st, version_ok = 1, i;

	sim_lock();
	p = cna_port(env, wwn, &st);
	if (p == NULL)
		DONE(st);
	store = dcb_of(env, p, type);
	if (store == NULL)
		DONE(ERR_JNI_OBJECT_ALLOC);
	dcbx = jx_call_obj(env, info, "getDCBXObj", "()LCeeDCBXInfo;", NULL);
	if (dcbx) {
		int op = jx_call_int(env, dcbx, "getOperatingVersion", "()I", NULL);
		int mode = jx_call_int(env, dcbx, "getDCBXMode", "()I", NULL);
		version_ok = op >= 0 && op <= 1 && (mode == 0 || mode == 1);
		(*env)->DeleteLocalRef(env, dcbx);
	}
	st = commit_part(env, info, store, "getDCBXObj", "CeeDCBXInfo", "setDCBXObj", NULL, version_ok);
	st |= commit_part(env, info, store, "getLLDPObj", "CeeLLDPInfo", "setLLDPObj", NULL, 1);
	st |= commit_part(env, info, store, "getPfcConfig", "CeePFCInfo", "setPfcActive", "setPfcConfig", 1);
	st |= commit_part(env, info, store, "getQcnConfig", "CeeQCNInfo", "setQcnActive", "setQcnConfig", 1);
	st |= commit_part(env, info, store, "getPriorityGroupConfig", "CeePriorityGroup", "setPriorityGroupActive",
			  "setPriorityGroupConfig", pg_valid(env, info));
	/* application TLVs, entry by entry */
	tlvs = jx_call_obj(env, info, "getTlvConfig", "()[LCeeTLVInfo;", NULL);
	if (tlvs) {
		jobjectArray act = (jobjectArray)jx_call_obj(env, store, "getTlvActive", "()[LCeeTLVInfo;", NULL);
		jobjectArray cfg = (jobjectArray)jx_call_obj(env, store, "getTlvConfig", "()[LCeeTLVInfo;", NULL);
		int n = (*env)->GetArrayLength(env, (jobjectArray)tlvs);
		for (i = 0; i < n && i < 15 && act && cfg; i++) {
			jobject t = (*env)->GetObjectArrayElement(env, (jobjectArray)tlvs, i);
			if (t && call_bool(env, t, "isModified")) {
				jobject c1 = jx_new_objv(env, "CeeTLVInfo", "(LCeeTLVInfo;)V", t);
				jobject c2 = jx_new_objv(env, "CeeTLVInfo", "(LCeeTLVInfo;)V", t);
				if (c1 && c2) {
					jx_call_void(env, c1, "setModified", "(Z)V", (jboolean)0);
					jx_call_void(env, c2, "setModified", "(Z)V", (jboolean)0);
					(*env)->SetObjectArrayElement(env, act, i, c1);
					(*env)->SetObjectArrayElement(env, cfg, i, c2);
				}
				jx_call_void(env, t, "setCommitStatus", "(I)V", (jint)(c1 && c2 ? 0 : 1));
				if (c1)
					(*env)->DeleteLocalRef(env, c1);
				if (c2)
					(*env)->DeleteLocalRef(env, c2);
			}
			if (t)
				(*env)->DeleteLocalRef(env, t);
		}
		if (act)
			(*env)->DeleteLocalRef(env, act);
		if (cfg)
			(*env)->DeleteLocalRef(env, cfg);
		(*env)->DeleteLocalRef(env, tlvs);
	}
	DONE(st ? ERR_JNI_METHOD_INVOKE : 0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetCnaDcbAvailability(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject gint)
{
	sim_port *p;
	int st;

	sim_lock();
	p = cna_port(env, wwn, &st);
	if (p == NULL)
		DONE(st);
	DONE(jx_gint_set(env, gint, 1));
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetPfcThrottle(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject gint)
{
	sim_port *p;
	int v = jx_gint_get(env, gint);

	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL)
		DONE(RM_ERROR);
	if (p->pfc_throttle == 0)
		DONE(RM_NOT_SUPPORTED);
	if (v != 1 && v != 2)
		DONE(RM_ERROR);
	p->pfc_throttle = v;
	DONE(0);
}
