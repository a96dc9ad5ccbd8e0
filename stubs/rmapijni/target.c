/*
 * Stand-in for the adapter management library (librmapijni): SCSI targets,
 * LUNs, LUN masking, ExpressLane and persistent binding.
 */
#include <stdio.h>
#include <stdlib.h>
#include "rmapijni.h"

#define RM_TARGET_NOT_FOUND   27
#define RM_DUPLICATE_ENTRY    120

/* LUNs behind an FC adapter can use ExpressLane; converged adapters cannot */
static void lun_init(sim_port *p)
{
	static char done[ALL_PORTS];
	int t, l;

	if (done[sim_port_slot(p)])
		return;
	done[sim_port_slot(p)] = 1;
	for (t = 0; t < p->ntargets; t++)
		for (l = 0; l < p->targets[t].nluns; l++)
			if (!sim_adapter_of(p)->cna && p->targets[t].luns[l].oas == 2)
				p->targets[t].luns[l].oas = 0;
}

static sim_port *fc_port(JNIEnv *env, jobject wwn)
{
	sim_port *p = sim_port_j(env, wwn);
	if (p != NULL && (p->special_features & (HISF_NIC | HISF_ISCSI)))
		return NULL;
	if (p != NULL)
		lun_init(p);
	return p;
}

static sim_target *target_j(JNIEnv *env, sim_port *p, jobject wwn)
{
	unsigned char b[8];
	jx_bytes8(env, wwn, b);
	return sim_target_by_wwn(p, b);
}

static sim_lun *lun_by_os(sim_target *t, int os)
{
	int i;
	for (i = 0; i < t->nluns; i++)
		if (t->luns[i].lun == os)
			return &t->luns[i];
	return NULL;
}

static void fill_lun(JNIEnv *env, jobject li, sim_lun *u)
{
	jx_call_void(env, li, "SetLunInfo", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JJLjava/lang/String;)V",
		     jx_jstr(env, u->vendor), jx_jstr(env, u->product), jx_jstr(env, u->revision),
		     (jlong)u->blocks, (jlong)u->block_len, jx_jstr(env, u->os_device));
	jx_call_void(env, li, "setLunType", "(I)V", u->lun_type);
	jx_call_void(env, li, "setOasStatus", "(I)V", u->oas);
	jx_call_void(env, li, "setFramePriority", "(B)V", (jbyte)u->priority);
	jx_call_void(env, li, "setMasked", "(ZI)V", (jboolean)(u->masked_perm != 0), 1);
	jx_call_void(env, li, "setMasked", "(ZI)V", (jboolean)(u->masked_active != 0), 0);
	jx_call_void(env, li, "setLunMaskable", "(Z)V", (jboolean)1);
}

static int lun_list(JNIEnv *env, jobject proxy, sim_port *p, jobject initiator, sim_target *t, jobject list)
{
	jclass cls = (*env)->FindClass(env, "LunInfo");
	jmethodID ctor;
	int i;

	if (cls == NULL) {
		(*env)->ExceptionClear(env);
		return ERR_JNI_CLASS_SETUP;
	}
	ctor = (*env)->GetMethodID(env, cls, "<init>", "(LWwn;LWwn;LWwn;I[B)V");
	if (ctor == NULL) {
		(*env)->ExceptionClear(env);
		return ERR_JNI_METHOD_SETUP;
	}
	for (i = 0; i < t->nluns; i++) {
		sim_lun *u = &t->luns[i];
		jbyteArray fcp = jx_new_bytes(env, u->fcp_lun, 8);
		jobject li = (*env)->NewObject(env, cls, ctor, proxy, initiator, jx_new_wwn(env, t->wwpn), u->lun, fcp);
		if (li == NULL) {
			(*env)->ExceptionClear(env);
			return ERR_JNI_OBJECT_ALLOC;
		}
		fill_lun(env, li, u);
		jx_list_add(env, list, li);
		(*env)->DeleteLocalRef(env, li);
		(*env)->DeleteLocalRef(env, fcp);
	}
	(void)p;
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetLunList(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject target, jobject list)
{
	sim_port *p;
	sim_target *t;
	int st;

	(void)thiz;
	sim_lock();
	p = fc_port(env, port);
	t = p ? target_j(env, p, target) : NULL;
	st = p == NULL ? RM_ILLEGAL_WWN : t == NULL ? RM_TARGET_NOT_FOUND : lun_list(env, proxy, p, port, t, list);
	sim_unlock();
	return st;
}

/* a virtual port sees the targets of its physical port */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVpLunList(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject vport, jobject target, jobject list)
{
	sim_port *p;
	sim_target *t;
	int st;

	(void)thiz;
	sim_lock();
	p = fc_port(env, port);
	t = p ? target_j(env, p, target) : NULL;
	st = p == NULL ? RM_ILLEGAL_WWN : t == NULL ? RM_TARGET_NOT_FOUND : lun_list(env, proxy, p, vport, t, list);
	sim_unlock();
	return st;
}

static int lun_attrs(JNIEnv *env, jobject port, jobject target, jobject li)
{
	sim_port *p = fc_port(env, port);
	sim_target *t;
	sim_lun *u;

	if (p == NULL)
		return RM_ILLEGAL_WWN;
	t = target_j(env, p, target);
	if (t == NULL)
		return RM_TARGET_NOT_FOUND;
	u = lun_by_os(t, jx_get_int(env, li, "ScsiOSLun"));
	if (u == NULL)
		return RM_ERROR;
	fill_lun(env, li, u);
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetLunAttributes(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject target, jobject li, jboolean refresh)
{
	int st;
	(void)thiz; (void)proxy; (void)refresh;
	sim_lock();
	st = lun_attrs(env, port, target, li);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVpLunAttributes(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject vport, jobject target, jobject li, jboolean refresh)
{
	int st;
	(void)thiz; (void)proxy; (void)refresh; (void)vport;
	sim_lock();
	st = lun_attrs(env, port, target, li);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetUdevName(JNIEnv *env, jobject thiz, jbyteArray port, jbyteArray target, jint lun, jobject li)
{
	sim_port *p;
	sim_target *t;
	sim_lun *u;
	char name[128], w[24];
	int st = RM_OK;

	(void)thiz;
	sim_lock();
	p = fc_port(env, port);
	t = p ? target_j(env, p, target) : NULL;
	u = t ? lun_by_os(t, lun) : NULL;
	if (u == NULL) {
		st = p == NULL ? RM_ILLEGAL_WWN : RM_TARGET_NOT_FOUND;
	} else {
		sim_wwn_text(t->wwpn, w);
		snprintf(name, sizeof(name), "/dev/disk/by-path/fc-0x%c%c%c%c%c%c%c%c%c%c%c%c%c%c%c%c-lun-%d",
			 w[0], w[1], w[3], w[4], w[6], w[7], w[9], w[10], w[12], w[13], w[15], w[16], w[18], w[19], w[21], w[22], lun);
		jx_call_void(env, li, "setUdevName", "(Ljava/lang/String;)V", jx_jstr(env, name));
	}
	sim_unlock();
	return st;
}

/* ---------------- masking ---------------- */

/* unmask override: [0] dynamic, [1] permanent; 1 = masking overridden (everything visible) */
static int hba_override[ALL_PORTS][2];
static int tgt_override[ALL_PORTS][SIM_MAX_TARGETS][2];

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetLunMaskList(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject target, jobject list)
{
	sim_port *p;
	sim_target *t;
	int i, n;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	t = p ? target_j(env, p, target) : NULL;
	if (t == NULL) {
		sim_unlock();
		return p == NULL ? RM_ILLEGAL_WWN : RM_TARGET_NOT_FOUND;
	}
	n = jx_list_size(env, list);
	for (i = 0; i < n; i++) {
		jobject li = jx_list_get(env, list, i);
		sim_lun *u = lun_by_os(t, jx_get_int(env, li, "ScsiOSLun"));
		if (u != NULL) {
			jx_call_void(env, li, "setMasked", "(ZI)V", (jboolean)(u->masked_perm != 0), 1);
			jx_call_void(env, li, "setMasked", "(ZI)V", (jboolean)(u->masked_active != 0), 0);
			jx_call_void(env, li, "setLunMaskable", "(Z)V", (jboolean)1);
		}
		(*env)->DeleteLocalRef(env, li);
	}
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetLunUnmaskOverride(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject target, jint level, jint index, jobject value)
{
	sim_port *p;
	sim_target *t;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	t = p ? target_j(env, p, target) : NULL;
	if (t == NULL || index < 0 || index > 1) {
		sim_unlock();
		return p == NULL ? RM_ILLEGAL_WWN : RM_TARGET_NOT_FOUND;
	}
	if (level == 0)
		jx_gint_set(env, value, hba_override[sim_port_slot(p)][index]);
	else
		jx_gint_set(env, value, tgt_override[sim_port_slot(p)][t - p->targets][index]);
	sim_unlock();
	return RM_OK;
}

/* scope 3: one LUN (flag = masked); 1: adapter and 2: target unmask override (flag = masking back on) */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSetLunMasking(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject target,
	jint mode, jint scope, jint lun, jboolean flag)
{
	sim_port *p;
	sim_target *t;
	sim_lun *u;
	int st = RM_OK;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	t = p ? target_j(env, p, target) : NULL;
	if (t == NULL) {
		sim_unlock();
		return p == NULL ? RM_ILLEGAL_WWN : RM_TARGET_NOT_FOUND;
	}
	switch (scope) {
	case 1:
		hba_override[sim_port_slot(p)][0] = hba_override[sim_port_slot(p)][1] = flag ? 0 : 1;
		break;
	case 2:
		tgt_override[sim_port_slot(p)][t - p->targets][0] = tgt_override[sim_port_slot(p)][t - p->targets][1] = flag ? 0 : 1;
		break;
	case 3:
		u = lun_by_os(t, lun);
		if (u == NULL)
			st = RM_ERROR;
		else if (u->oas == 1 && flag)
			st = RM_NOT_SUPPORTED;      /* an ExpressLane LUN stays visible */
		else {
			if (mode != 0)
				u->masked_perm = flag != 0;
			if (mode != 1)
				u->masked_active = flag != 0;
		}
		break;
	default:
		st = RM_ERROR;
	}
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniRescanLuns(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject target)
{
	sim_port *p;
	sim_target *t;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	t = p ? target_j(env, p, target) : NULL;
	sim_unlock();
	if (p == NULL)
		return RM_ILLEGAL_WWN;
	if (t == NULL)
		return RM_TARGET_NOT_FOUND;
	return p->link == LINK_UP ? RM_OK : RM_ERROR;
}

/* ---------------- ExpressLane ---------------- */

static int set_oas(JNIEnv *env, jobject hba, jobject target, int lun, int state, int prio)
{
	sim_port *p = fc_port(env, hba);
	sim_target *t;
	int i, bad = 0;

	if (p == NULL)
		return RM_ILLEGAL_WWN;
	t = target_j(env, p, target);
	if (t == NULL)
		return RM_TARGET_NOT_FOUND;
	if (state < 0 || state > 1 || prio < 0 || prio > 127 || (state == 0 && prio != 0))
		return RM_ERROR;
	for (i = 0; i < t->nluns; i++) {
		sim_lun *u = &t->luns[i];
		if (lun != -1 && u->lun != lun)
			continue;
		if (u->oas == 2 || (state == 1 && u->masked_active)) {
			bad++;
			continue;
		}
		u->oas = state;
		u->priority = prio;
		if (lun != -1)
			return RM_OK;
	}
	if (lun != -1)
		return bad ? RM_NOT_SUPPORTED : RM_ERROR;
	return bad ? RM_ERROR : RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetLunOASState(JNIEnv *env, jobject thiz, jobject proxy, jobject phys, jobject hba, jobject target, jint lun, jint state)
{
	int st;
	(void)thiz; (void)proxy; (void)phys;
	sim_lock();
	st = set_oas(env, hba, target, lun, state, 0);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetLunOASInfo(JNIEnv *env, jobject thiz, jobject proxy, jobject phys, jobject hba, jobject target, jint lun, jint state, jbyte prio)
{
	int st;
	(void)thiz; (void)proxy; (void)phys;
	sim_lock();
	st = set_oas(env, hba, target, lun, state, prio);
	sim_unlock();
	return st;
}

/* ---------------- persistent binding ---------------- */

#define MAX_BINDINGS 16
#define BIND_DID  1
#define BIND_WWPN 2
#define BIND_WWNN 4

typedef struct binding {
	int type;               /* BIND_* */
	unsigned char wwpn[8];
	unsigned char wwnn[8];
	int did;
	int bus, target;
} binding;

typedef struct bind_cfg {
	int init;
	int type;               /* active bind type */
	int automap;
	int autobind;           /* 1 enabled, 2 disabled */
	int nb;
	binding b[MAX_BINDINGS];
} bind_cfg;

static bind_cfg bind_cfgs[ALL_PORTS];

#define BUS_MAX    3
#define TARGET_MAX 255

static bind_cfg *bind_of(sim_port *p)
{
	bind_cfg *c = &bind_cfgs[sim_port_slot(p)];
	if (!c->init) {
		c->init = 1;
		c->type = BIND_WWPN;
		c->automap = 1;
		c->autobind = 1;
	}
	return c;
}

static int binding_matches(binding *b, sim_target *t)
{
	switch (b->type) {
	case BIND_DID:  return b->did == t->fcid;
	case BIND_WWPN: return memcmp(b->wwpn, t->wwpn, 8) == 0;
	case BIND_WWNN: return memcmp(b->wwnn, t->wwnn, 8) == 0;
	}
	return 0;
}

static jobject new_mapping(JNIEnv *env, const unsigned char wwnn[8], const unsigned char wwpn[8], int bus, int tgt,
	int did, const char *osdev, int type, int exists, int linkdown, int unmapped, int pb)
{
	jobject m = jx_new(env, "TargetMapping");
	if (m == NULL)
		return NULL;
	jx_call_void(env, m, "SetTargetMapping", "(LWwn;LWwn;IIIIJLjava/lang/String;IZZZZZI)V",
		     jx_new_wwn(env, wwnn), jx_new_wwn(env, wwpn), bus, tgt, 0, did, (jlong)0, jx_jstr(env, osdev),
		     type, (jboolean)exists, (jboolean)(exists && !linkdown), (jboolean)linkdown,
		     (jboolean)unmapped, (jboolean)pb, 0);
	return m;
}

static void add_pb(JNIEnv *env, jobject m, binding *b)
{
	const char *set = b->type == BIND_DID ? "setPersistentBindingByDid" : b->type == BIND_WWNN ? "setPersistentBindingByWwnn" : "setPersistentBindingByWwpn";
	jx_call_void(env, m, set, "(II)V", b->bus, b->target);
}

/* the nodes the port sees, with the SCSI address each is mapped to */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAllNodes(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject list, jboolean live)
{
	sim_port *p;
	bind_cfg *c;
	int i, k;

	(void)thiz; (void)proxy; (void)live;
	sim_lock();
	p = fc_port(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	c = bind_of(p);
	for (i = 0; i < p->ntargets; i++) {
		sim_target *t = &p->targets[i];
		binding *bound = NULL;
		jobject m;
		for (k = 0; k < c->nb; k++)
			if (binding_matches(&c->b[k], t))
				bound = &c->b[k];
		m = new_mapping(env, t->wwnn, t->wwpn, bound ? bound->bus : t->bus, bound ? bound->target : t->target_no,
				t->fcid, t->os_device, bound ? bound->type : c->type, 1, p->link != LINK_UP,
				!bound && !c->automap, bound != NULL);
		if (m == NULL) {
			sim_unlock();
			return ERR_JNI_OBJECT_ALLOC;
		}
		for (k = 0; k < c->nb; k++)
			if (binding_matches(&c->b[k], t))
				add_pb(env, m, &c->b[k]);
		jx_list_add(env, list, m);
		(*env)->DeleteLocalRef(env, m);
	}
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetPersistentBindings(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject list, jboolean live)
{
	sim_port *p;
	bind_cfg *c;
	int i, k;

	(void)thiz; (void)proxy; (void)live;
	sim_lock();
	p = fc_port(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	c = bind_of(p);
	for (k = 0; k < c->nb; k++) {
		binding *b = &c->b[k];
		sim_target *t = NULL;
		jobject m;
		for (i = 0; i < p->ntargets; i++)
			if (binding_matches(b, &p->targets[i]))
				t = &p->targets[i];
		m = new_mapping(env, t ? t->wwnn : b->wwnn, t ? t->wwpn : b->wwpn, b->bus, b->target,
				t ? t->fcid : b->did, t ? t->os_device : "", b->type, t != NULL,
				t != NULL && p->link != LINK_UP, 0, 1);
		if (m == NULL) {
			sim_unlock();
			return ERR_JNI_OBJECT_ALLOC;
		}
		add_pb(env, m, b);
		jx_call_void(env, m, "setConfigOpBindType", "(I)V", b->type);
		jx_list_add(env, list, m);
		(*env)->DeleteLocalRef(env, m);
	}
	sim_unlock();
	return RM_OK;
}

static int bus_of(JNIEnv *env, jobject m, int type, int *bus, int *tgt)
{
	int st;
	*bus = jx_call_int(env, m, "getBoundScsiBusNumber", "(I)I", &st, type);
	*tgt = jx_call_int(env, m, "getBoundScsiTargetNumber", "(I)I", &st, type);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetPersistentBinding(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject m, jboolean exists)
{
	sim_port *p;
	bind_cfg *c;
	binding nb;
	int type, k, i, found = 0;
	jobject w;

	(void)thiz; (void)proxy; (void)exists;
	sim_lock();
	p = fc_port(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	c = bind_of(p);
	memset(&nb, 0, sizeof(nb));
	type = jx_get_int(env, m, "configOpBindType");
	if (type != BIND_DID && type != BIND_WWPN && type != BIND_WWNN) {
		sim_unlock();
		return RM_ERROR;
	}
	nb.type = type;
	bus_of(env, m, type, &nb.bus, &nb.target);
	w = jx_get_obj(env, m, "PortWWN", "LWwn;");
	jx_bytes8(env, w, nb.wwpn);
	w = jx_get_obj(env, m, "NodeWWN", "LWwn;");
	jx_bytes8(env, w, nb.wwnn);
	nb.did = jx_get_int(env, m, "FcId");
	if (nb.bus < 0 || nb.bus > BUS_MAX || nb.target < 0 || nb.target > TARGET_MAX) {
		jx_call_void(env, m, "setStatus", "(I)V", RM_ERROR);
		sim_unlock();
		return RM_ERROR;
	}
	/* the SCSI address may only be used once; a node is bound once per type */
	for (k = 0; k < c->nb; k++) {
		binding *b = &c->b[k];
		int same = b->type == type && ((type == BIND_DID && b->did == nb.did)
			|| (type == BIND_WWPN && memcmp(b->wwpn, nb.wwpn, 8) == 0)
			|| (type == BIND_WWNN && memcmp(b->wwnn, nb.wwnn, 8) == 0));
		if (same || (b->bus == nb.bus && b->target == nb.target)) {
			jx_call_void(env, m, "setStatus", "(I)V", RM_DUPLICATE_ENTRY);
			sim_unlock();
			return RM_DUPLICATE_ENTRY;
		}
	}
	if (c->nb >= MAX_BINDINGS) {
		sim_unlock();
		return RM_ERROR;
	}
	/* a binding made for a known node records all of its names */
	for (i = 0; i < p->ntargets; i++)
		if (binding_matches(&nb, &p->targets[i])) {
			memcpy(nb.wwpn, p->targets[i].wwpn, 8);
			memcpy(nb.wwnn, p->targets[i].wwnn, 8);
			nb.did = p->targets[i].fcid;
			found = 1;
		}
	c->b[c->nb++] = nb;
	jx_call_void(env, m, "setStatus", "(I)V", 0);
	(void)found;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniRemovePersistentBinding(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject m)
{
	sim_port *p;
	bind_cfg *c;
	unsigned char wwpn[8], wwnn[8];
	int type, did, k, bus, tgt;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	c = bind_of(p);
	type = jx_get_int(env, m, "configOpBindType");
	if (type == 0)
		type = jx_get_int(env, m, "bindType");
	jx_bytes8(env, jx_get_obj(env, m, "PortWWN", "LWwn;"), wwpn);
	jx_bytes8(env, jx_get_obj(env, m, "NodeWWN", "LWwn;"), wwnn);
	did = jx_get_int(env, m, "FcId");
	bus_of(env, m, type, &bus, &tgt);
	for (k = 0; k < c->nb; k++) {
		binding *b = &c->b[k];
		if (b->type != type)
			continue;
		if ((type == BIND_WWPN && memcmp(b->wwpn, wwpn, 8) == 0) || (type == BIND_WWNN && memcmp(b->wwnn, wwnn, 8) == 0)
		    || (type == BIND_DID && b->did == did)) {
			c->b[k] = c->b[--c->nb];
			jx_call_void(env, m, "removePersistentBinding", "(I)V", type);
			sim_unlock();
			return RM_OK;
		}
	}
	sim_unlock();
	return RM_TARGET_NOT_FOUND;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniRemoveAllPersistentBindings(JNIEnv *env, jobject thiz, jobject proxy, jobject port)
{
	sim_port *p;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	if (p != NULL)
		bind_of(p)->nb = 0;
	sim_unlock();
	return p == NULL ? RM_ILLEGAL_WWN : RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetBindingCapability(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject bc)
{
	sim_port *p;
	int st;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	st = jx_call_void(env, bc, "SetBindingCapability", "(ZZZZZ)V", (jboolean)1, (jboolean)1, (jboolean)1, (jboolean)1, (jboolean)1);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetBindingSupport(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jint source, jobject bc)
{
	sim_port *p;
	bind_cfg *c;
	int st;

	(void)thiz; (void)proxy; (void)source;
	sim_lock();
	p = fc_port(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	c = bind_of(p);
	st = jx_call_void(env, bc, "SetBindingCapability", "(ZZZZZ)V", (jboolean)(c->type == BIND_WWPN),
			  (jboolean)(c->type == BIND_WWNN), (jboolean)(c->type == BIND_DID), (jboolean)c->automap,
			  (jboolean)(c->nb > 0));
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetBindingSupport(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject bc)
{
	sim_port *p;
	bind_cfg *c;
	int wp, wn, did;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	c = bind_of(p);
	wp = jx_get_bool(env, bc, "bindToWwpn");
	wn = jx_get_bool(env, bc, "bindToWwnn");
	did = jx_get_bool(env, bc, "bindToDid");
	if (wp + wn + did != 1) {
		sim_unlock();
		return RM_ERROR;
	}
	c->type = wp ? BIND_WWPN : wn ? BIND_WWNN : BIND_DID;
	c->automap = jx_get_bool(env, bc, "automapping");
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetRangeValues(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject bc)
{
	sim_port *p;
	int st;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	st = jx_call_void(env, bc, "SetScsiRanges", "(IIIII)V", 0, BUS_MAX, 0, TARGET_MAX, 0);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAutoBind(JNIEnv *env, jobject thiz, jobject proxy, jobject port)
{
	sim_port *p;
	int v;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	v = p ? bind_of(p)->autobind : 0;
	sim_unlock();
	return v;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetAutoBind(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jint v)
{
	sim_port *p;

	(void)thiz; (void)proxy;
	sim_lock();
	p = fc_port(env, port);
	if (p == NULL || (v != 1 && v != 2)) {
		sim_unlock();
		return p == NULL ? RM_ILLEGAL_WWN : RM_ERROR;
	}
	bind_of(p)->autobind = v;
	sim_unlock();
	return RM_OK;
}

/* used by multipath.c: a route path's target must be bound by WWPN */
int sim_bind_type(sim_port *p)
{
	return bind_of(p)->type;
}

int sim_bound_by_wwpn(sim_port *p, sim_target *t)
{
	bind_cfg *c = bind_of(p);
	int k;

	for (k = 0; k < c->nb; k++)
		if (c->b[k].type == BIND_WWPN && binding_matches(&c->b[k], t))
			return 1;
	return 0;
}
