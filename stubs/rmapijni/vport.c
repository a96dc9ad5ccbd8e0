/*
 * Stand-in for the adapter management library (librmapijni): virtual ports
 * (NPIV) and virtual machines.
 */
#include <stdio.h>
#include "rmapijni.h"

#define RM_VPORT_NOT_FOUND 4
#define RM_DUPLICATE_ENTRY 120
#define MAX_VPORTS 8

typedef struct vport {
	int used;
	unsigned char wwpn[8];
	unsigned char wwnn[8];
	char name[64];
	int fcid;
	int active;             /* 0 until the adapter is reset, on a port that needs that */
} vport;

static vport vports[ALL_PORTS][MAX_VPORTS];
static int vport_seq[ALL_PORTS];

static int npiv_capable(sim_port *p)
{
	return p->special_features == 0 || (p->special_features & (HISF_FCOE | HISF_LANCER));
}

static int vport_count(sim_port *p)
{
	int i, n = 0;
	for (i = 0; i < MAX_VPORTS; i++)
		n += vports[sim_port_slot(p)][i].used;
	return n;
}

static vport *vport_find(sim_port *p, const unsigned char w[8])
{
	int i;
	for (i = 0; i < MAX_VPORTS; i++)
		if (vports[sim_port_slot(p)][i].used && memcmp(vports[sim_port_slot(p)][i].wwpn, w, 8) == 0)
			return &vports[sim_port_slot(p)][i];
	return NULL;
}

/* a WWPN already in use anywhere: a port, a vport or a target */
static int wwpn_in_use(const unsigned char w[8])
{
	int h, i, k;
	for (h = 0; h < SIM_MAX_HOSTS; h++) {
		if (!sim_hosts[h].used)
			continue;
		for (i = 0; i < sim_hosts[h].nports; i++) {
			sim_port *q = &sim_hosts[h].ports[i];
			if (memcmp(q->wwpn, w, 8) == 0 || vport_find(q, w) != NULL)
				return 1;
			for (k = 0; k < q->ntargets; k++)
				if (memcmp(q->targets[k].wwpn, w, 8) == 0)
					return 1;
		}
	}
	return 0;
}

static void npiv_flags(sim_port *p, int f[8])
{
	f[0] = npiv_capable(p);            /* adapter capable */
	f[1] = 1;                          /* driver parameter enabled */
	f[2] = 1;                          /* SLI-3 or later in use */
	f[3] = vport_count(p) < MAX_VPORTS;
	f[4] = p->link == LINK_UP;
	f[5] = p->link == LINK_UP;         /* fabric topology */
	f[6] = 1;
	f[7] = 1;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetNpivSupport(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject attrs)
{
	sim_port *p;
	int f[8], st;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	if (!npiv_capable(p)) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	npiv_flags(p, f);
	st = jx_call_void(env, attrs, "SetNpivSupport", "(ZZZZZZZZZZ)V", (jboolean)f[0], (jboolean)f[1], (jboolean)f[2],
			  (jboolean)f[3], (jboolean)f[4], (jboolean)f[5], (jboolean)f[6], (jboolean)f[7],
			  (jboolean)0, (jboolean)sim_vport_reset_required(p));
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVportCount(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject count)
{
	sim_port *p;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, port);
	if (p != NULL)
		jx_gint_set(env, count, vport_count(p));
	sim_unlock();
	return p == NULL ? RM_ILLEGAL_WWN : RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniCreateVport(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject info)
{
	sim_port *p;
	vport *v = NULL;
	int f[8], i, st, autoc;
	unsigned char w[8], nn[8];
	jobject name;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	if (!npiv_capable(p)) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	npiv_flags(p, f);
	jx_call_void(env, info, "setVportReadyStatusInfo", "(ZZZZZZZZ)V", (jboolean)f[1], (jboolean)f[2], (jboolean)f[0],
		     (jboolean)f[3], (jboolean)f[4], (jboolean)f[5], (jboolean)f[6], (jboolean)f[7]);
	if (!f[3] || !f[4]) {
		sim_unlock();
		return !f[4] ? 95 : RM_ERROR;    /* link down / no resources */
	}
	for (i = 0; i < MAX_VPORTS; i++)
		if (!vports[sim_port_slot(p)][i].used) {
			v = &vports[sim_port_slot(p)][i];
			break;
		}
	autoc = jx_call_int(env, info, "getAutoCreate", "()Z", &st) != 0;
	if (autoc) {
		/* 2<n>:<seq>:<bytes 2..7 of the port name> */
		do {
			int seq = ++vport_seq[sim_port_slot(p)] & 0xFF;
			memcpy(w, p->wwpn, 8);
			w[0] = (unsigned char)(0x20 | (p->wwpn[0] & 0x0F));
			w[1] = (unsigned char)seq;
		} while (wwpn_in_use(w));
	} else {
		jx_bytes8(env, jx_call_obj(env, info, "getVportWwpn", "()LWwn;", &st), w);
		if (wwpn_in_use(w)) {
			sim_unlock();
			return RM_DUPLICATE_ENTRY;
		}
	}
	jx_bytes8(env, jx_call_obj(env, info, "getVportWwnn", "()LWwn;", &st), nn);
	memset(v, 0, sizeof(*v));
	v->used = 1;
	memcpy(v->wwpn, w, 8);
	memcpy(v->wwnn, nn, 8);
	name = jx_call_obj(env, info, "getVportName", "()Ljava/lang/String;", &st);
	jx_cstr(env, (jstring)name, v->name, sizeof(v->name));
	v->fcid = (p->fcid & 0xFFFF00) | (0x80 + (int)(v - vports[sim_port_slot(p)]));
	v->active = !sim_vport_reset_required(p);
	jx_call_void(env, info, "setVportCreateInfo", "(LWwn;LWwn;ZZZZZZZZ)V", jx_new_wwn(env, w), jx_new_wwn(env, nn),
		     (jboolean)f[1], (jboolean)f[2], (jboolean)f[0], (jboolean)(vport_count(p) < MAX_VPORTS),
		     (jboolean)f[4], (jboolean)f[5], (jboolean)f[6], (jboolean)f[7]);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniDeleteVport(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject vwwn)
{
	sim_port *p;
	vport *v;
	unsigned char w[8];

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	jx_bytes8(env, vwwn, w);
	v = vport_find(p, w);
	if (v == NULL) {
		sim_unlock();
		return RM_VPORT_NOT_FOUND;
	}
	v->used = 0;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVportInfo(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject vwwn, jobject info)
{
	sim_port *p;
	vport *v;
	unsigned char w[8];
	int st;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	jx_bytes8(env, vwwn, w);
	v = vport_find(p, w);
	if (v == NULL) {
		sim_unlock();
		return RM_VPORT_NOT_FOUND;
	}
	st = jx_call_void(env, info, "SetVportInfo", "(ILjava/lang/String;Z)V", v->active ? v->fcid : 0, jx_jstr(env, v->name), (jboolean)0);
	sim_unlock();
	return st;
}

/* used by discovery: puts the port's vports (with the targets they see) into PortInfo.vportList */
int sim_vport_fill_list(JNIEnv *env, sim_port *p, jobject portInfo)
{
	jobject list = jx_new(env, "java/util/ArrayList");
	int i, k;

	if (list == NULL)
		return ERR_JNI_OBJECT_ALLOC;
	for (i = 0; i < MAX_VPORTS; i++) {
		vport *v = &vports[sim_port_slot(p)][i];
		jobject vi, tl;
		if (!v->used)
			continue;
		vi = jx_new(env, "VportInfo");
		if (vi == NULL)
			return ERR_JNI_OBJECT_ALLOC;
		jx_call_void(env, vi, "SetVportInfo", "(LWwn;LWwn;LWwn;LWwn;)V", jx_new_wwn(env, sim_hosts[p->host].proxy),
			     jx_new_wwn(env, p->wwpn), jx_new_wwn(env, v->wwpn), jx_new_wwn(env, v->wwnn));
		jx_call_void(env, vi, "SetVportInfo", "(ILjava/lang/String;Z)V", v->active ? v->fcid : 0, jx_jstr(env, v->name), (jboolean)0);
		jx_call_void(env, vi, "setActivated", "(Z)V", (jboolean)v->active);
		tl = jx_call_obj(env, vi, "getTargetList", "()Ljava/util/ArrayList;", NULL);
		for (k = 0; tl != NULL && v->active && k < p->ntargets; k++) {
			sim_target *t = &p->targets[k];
			jobject ti = jx_new(env, "ScsiTargetInfo");
			if (ti == NULL)
				break;
			jx_call_void(env, ti, "SetScsiTargetInfo", "(LWwn;LWwn;LWwn;LWwn;IIIIJLjava/lang/String;ZZZZZ)V",
				     jx_new_wwn(env, sim_hosts[p->host].proxy), jx_new_wwn(env, v->wwpn), jx_new_wwn(env, t->wwnn),
				     jx_new_wwn(env, t->wwpn), t->bus, t->target_no, 0, t->fcid, (jlong)0, jx_jstr(env, t->os_device),
				     (jboolean)1, (jboolean)(p->link == LINK_UP), (jboolean)(p->link != LINK_UP), (jboolean)0, (jboolean)0);
			jx_list_add(env, tl, ti);
		}
		jx_list_add(env, list, vi);
	}
	return jx_call_void(env, portInfo, "setVportList", "(Ljava/util/ArrayList;)V", list);
}

/* The FCoE function of the second physical port of the first converged adapter (not set up through
 * its Adapter Configuration tab) starts new virtual ports only when its adapter is reset. */
int sim_vport_reset_required(sim_port *p)
{
	sim_adapter *a = sim_adapter_of(p);
	return a->cna && !a->skyhawk && (p->special_features & HISF_FCOE) && p->phys_port == 1;
}

/* a reset of the port's adapter starts the virtual ports of all its ports */
void sim_vport_reset(sim_port *p)
{
	sim_host *h = sim_host_of(p);
	int i, k;

	for (i = 0; i < h->nports; i++)
		if (h->ports[i].adapter == p->adapter)
			for (k = 0; k < MAX_VPORTS; k++)
				vports[sim_port_slot(&h->ports[i])][k].active = 1;
}

/* ---------------- virtual machines: the simulated hosts run none ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVMHostInfo(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject info)
{
	sim_port *p;
	(void)thiz; (void)proxy; (void)info;
	sim_lock();
	p = sim_port_j(env, port);
	sim_unlock();
	return p == NULL ? RM_ILLEGAL_WWN : RM_NOT_SUPPORTED;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVMachineInfo(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jstring name, jobject info)
{
	sim_port *p;
	(void)thiz; (void)proxy; (void)name; (void)info;
	sim_lock();
	p = sim_port_j(env, port);
	sim_unlock();
	return p == NULL ? RM_ILLEGAL_WWN : RM_ERROR;    /* no machine of that name */
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVMachineList(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject list)
{
	sim_port *p;
	(void)thiz; (void)proxy; (void)list;
	sim_lock();
	p = sim_port_j(env, port);
	sim_unlock();
	return p == NULL ? RM_ILLEGAL_WWN : RM_OK;       /* empty */
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVPortListFromVM(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jstring name, jobject list)
{
	sim_port *p;
	(void)thiz; (void)proxy; (void)name; (void)list;
	sim_lock();
	p = sim_port_j(env, port);
	sim_unlock();
	return p == NULL ? RM_ILLEGAL_WWN : RM_ERROR;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetVMachineFromVPort(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject vinfo)
{
	(void)thiz; (void)proxy; (void)port; (void)vinfo;
	return jx_jstr(env, "");
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetVMachineInfoFromVPort(JNIEnv *env, jobject thiz, jobject proxy, jobject port, jobject vinfo, jobject info)
{
	sim_port *p;
	unsigned char w[8];
	int found;

	(void)thiz; (void)proxy; (void)info;
	sim_lock();
	p = sim_port_j(env, port);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	jx_bytes8(env, jx_call_obj(env, vinfo, "getPortWWN", "()LWwn;", NULL), w);
	found = vport_find(p, w) != NULL;
	sim_unlock();
	/* the vport exists but belongs to no virtual machine */
	return found ? RM_ERROR : RM_VPORT_NOT_FOUND;
}
