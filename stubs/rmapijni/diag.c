/*
 * Stand-in for the adapter management library (librmapijni): diagnostics,
 * beacon, PCI registers, loop map, D_Port tests, dumps and the event log.
 */
#include <stdio.h>
#include <stdlib.h>
#include <errno.h>
#include <time.h>
#include <dirent.h>
#include <unistd.h>
#include <sys/stat.h>
#include "rmapijni.h"

#define RM_DIAG_IN_PROGRESS   60
#define RM_ADAPTER_BUSY       64
#define RM_NO_LINK_OR_PLUG    253
#define RM_TARGET_NOT_FOUND   27
#define RM_BEACON_ACTIVE      147
#define TRANSFER_PARTIAL      (-2)

static long long now_ms(void)
{
	struct timespec ts;
	clock_gettime(CLOCK_MONOTONIC, &ts);
	return (long long)ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

/* ---------------- diagnostic tests ---------------- */

typedef struct diag_run {
	int  active;
	int  handle;
	int  type;
	int  internal;
	int  cycles;
	int  infinite;
	int  stop_on_error;
	int  cycle_ms;
	int  fail_status;       /* DiagnosticTest status each cycle ends with, 0 = passes */
	int  canceled;
	long long start;
	unsigned char target[8];
} diag_run;

static diag_run diag_runs[ALL_PORTS];
static int diag_handles = 100;
static int port_nvp[ALL_PORTS];       /* nominal velocity of propagation, percent */

/* a port or target WWPN/WWNN reachable from port p (echo partner) */
static int echo_reachable(sim_port *p, const unsigned char w[8])
{
	int h, i;

	if (memcmp(w, p->wwpn, 8) == 0)
		return 1;
	for (i = 0; i < p->ntargets; i++)
		if (memcmp(p->targets[i].wwpn, w, 8) == 0 || memcmp(p->targets[i].wwnn, w, 8) == 0)
			return 1;
	for (h = 0; h < SIM_MAX_HOSTS; h++) {
		if (!sim_hosts[h].used)
			continue;
		for (i = 0; i < sim_hosts[h].nports; i++) {
			sim_port *q = &sim_hosts[h].ports[i];
			if (q->link == LINK_UP && memcmp(q->wwpn, w, 8) == 0 && memcmp(q->fabric, p->fabric, 8) == 0)
				return 1;
		}
	}
	return 0;
}

static int cycle_time(int type)
{
	switch (type) {
	case 1:  return 3000;   /* POST */
	case 4:
	case 7:  return 40;     /* echo */
	case 12: return 1500;   /* MDIO */
	case 13: return 2500;   /* TDR */
	case 16: return 2000;   /* trace route */
	default: return 20;     /* loopbacks */
	}
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniRunDiagTest(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject test)
{
	sim_port *p;
	diag_run *r;
	int type, st = RM_OK;
	jobject tgt;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	r = &diag_runs[sim_port_slot(p)];
	if (r->active && !r->canceled) {
		sim_unlock();
		return RM_ADAPTER_BUSY;
	}
	type = jx_get_int(env, test, "testType");
	memset(r, 0, sizeof(*r));
	r->type = type;
	r->internal = jx_get_byte(env, test, "internalLoopbackFlag");
	r->cycles = jx_get_int(env, test, "testCycles");
	r->infinite = jx_get_bool(env, test, "infinite");
	r->stop_on_error = jx_get_byte(env, test, "errorAction") != 0;
	r->cycle_ms = cycle_time(type);
	tgt = jx_get_obj(env, test, "testTarget", "LWwn;");
	if (tgt != NULL)
		jx_bytes8(env, tgt, r->target);
	if (r->cycles <= 0 || type == 1 || type == 12 || type == 13 || type == 16)
		r->cycles = 1;
	switch (type) {
	case 2:             /* internal (flag 1) or external (flag 0) loopback */
	case 5:
	case 11:            /* external loopback needs a plug: the link shows no fabric */
		if ((type == 11 || r->internal == 0) && p->port_type != 20 && p->port_type != 21
		    && !(p->special_features & HISF_MULTI_FUNC))
			st = RM_NO_LINK_OR_PLUG;
		break;
	case 4:             /* echo */
	case 7:
		if (p->link != LINK_UP)
			st = RM_NO_LINK_OR_PLUG;
		else if (!echo_reachable(p, r->target))
			r->fail_status = 10;   /* echo target unreachable */
		break;
	case 16:            /* FC trace route */
		if (p->link != LINK_UP)
			r->fail_status = 36;   /* port not in fabric */
		else if (sim_target_by_wwn(p, r->target) == NULL)
			r->fail_status = 38;   /* no route */
		break;
	default:
		break;
	}
	if (st != RM_OK) {
		sim_unlock();
		return st;
	}
	r->active = 1;
	r->handle = ++diag_handles;
	r->start = now_ms();
	jx_call_void(env, test, "setTestHandle", "(I)V", r->handle);
	jx_call_void(env, test, "setStatus", "(IIIIIIII)V", 1, 0, 0, 0, 0, 0, 0, 0);
	sim_unlock();
	return RM_OK;
}

/* works out where the run stands now and writes it into the DiagnosticTest;
 * returns 60 while it runs and 0 once it is complete or canceled */
static int diag_report(JNIEnv *env, sim_port *p, diag_run *r, jobject test)
{
	long long el = now_ms() - r->start;
	int done = (int)(el / r->cycle_ms);
	int state = 2, final = 0, errors = 0, xmit = 0, recv = 0, complete = 0;

	if (r->canceled) {
		jx_call_void(env, test, "setStatus", "(IIIIIIII)V", 5, (int)el, 0,
			     done < r->cycles || r->infinite ? done : r->cycles, 0, 0, 0, 0);
		r->active = 0;
		return RM_OK;
	}
	if (!r->infinite && done >= r->cycles) {
		done = r->cycles;
		complete = 1;
	}
	if (r->fail_status != 0 && done > 0) {
		if (r->stop_on_error || r->type == 16) {
			done = 1;
			complete = 1;
			final = r->fail_status;
		}
		errors = done;
		xmit = done;
	}
	if (complete) {
		state = 6;
		r->active = 0;
		el = (long long)done * r->cycle_ms;
	}
	if (r->type == 13) {
		/* cable test: four pairs, distance follows the NVP set for the port */
		int base = 1534 * sim_nvp(p) / 70;
		jbyte st = p->link == LINK_UP ? 0 : 2;
		jx_call_void(env, test, "setTDRStatus", "(IBBBBIIII)V", state, st, st, st, st,
			     base, base + 3, base - 2, base + 1);
	} else {
		jx_call_void(env, test, "setStatus", "(IIIIIIII)V", state, (int)el, final,
			     done, errors, 0, xmit, recv);
	}
	return complete ? RM_OK : RM_DIAG_IN_PROGRESS;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetDiagTestStatus(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject test)
{
	sim_port *p;
	diag_run *r;
	int st;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	r = &diag_runs[sim_port_slot(p)];
	if (r->handle != jx_get_int(env, test, "testHandle")) {
		sim_unlock();
		return RM_ERROR;   /* no such test on this port */
	}
	st = diag_report(env, p, r, test);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniCancelDiagTest(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject test)
{
	sim_port *p;
	diag_run *r;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	r = &diag_runs[sim_port_slot(p)];
	if (r->handle != jx_get_int(env, test, "testHandle")) {
		sim_unlock();
		return RM_ERROR;
	}
	if (r->active)
		r->canceled = 1;
	sim_unlock();
	return RM_OK;
}

/* FC trace route: the fabric between the port and the target is two switches */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetFTRTestStatus(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject test)
{
	sim_port *p;
	diag_run *r;
	int st, i;
	jobject hops;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	r = &diag_runs[sim_port_slot(p)];
	if (r->handle != jx_get_int(env, test, "testHandle")) {
		sim_unlock();
		return RM_ERROR;
	}
	st = diag_report(env, p, r, test);
	if (st == RM_OK && jx_get_int(env, test, "testState") == 6 && jx_get_int(env, test, "finalStatus") == 0) {
		sim_target *t = sim_target_by_wwn(p, r->target);
		hops = jx_get_obj(env, test, "FTRHopList", "Ljava/util/ArrayList;");
		for (i = 0; hops != NULL && t != NULL && i < 2; i++) {
			unsigned char sw[8] = { 0x10, 0x00, 0x00, 0x4E, 0x57, 0x5E, 0x00, (unsigned char)(i + 1) };
			unsigned char in[8], out[8];
			jobject hop = jx_new(env, "FTRHopInfo");
			memcpy(in, sw, 8);
			memcpy(out, sw, 8);
			in[0] = out[0] = 0x20;
			int pin = 2 + sim_port_slot(p) % 16, pout = 10 + (int)(t - p->targets);
			in[6] = (unsigned char)(i == 0 ? pin : 64);
			out[6] = (unsigned char)(i == 0 ? 64 : pout);
			if (hop == NULL)
				break;
			jx_call_void(env, hop, "setFTRHopInfo", "(LWwn;ILWwn;ILWwn;I)V",
				     jx_new_wwn(env, sw), i + 1, jx_new_wwn(env, in), i == 0 ? pin : 64,
				     jx_new_wwn(env, out), i == 0 ? 64 : pout);
			jx_list_add(env, hops, hop);
		}
	}
	sim_unlock();
	return st;
}

/* ---------------- D_Port ---------------- */

typedef struct dport_run {
	int active, handle, canceled, frame_size, frame_count;
	long long start;
} dport_run;

static dport_run dport_runs[ALL_PORTS];

JNIEXPORT jint JNICALL Java_RmApiJni_JniRunDPortTest(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject test)
{
	sim_port *p;
	dport_run *r;
	int st;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	if (p->special_features & (HISF_NIC | HISF_ISCSI)) {
		sim_unlock();
		return 248;                     /* not an FC port */
	}
	if (p->link != LINK_UP) {
		sim_unlock();
		return RM_NO_LINK_OR_PLUG;      /* no cable to the switch */
	}
	r = &dport_runs[sim_port_slot(p)];
	if (r->active) {
		sim_unlock();
		return RM_ADAPTER_BUSY;
	}
	memset(r, 0, sizeof(*r));
	r->frame_size = jx_call_int(env, test, "getFrameSize", "()I", &st);
	r->frame_count = jx_call_int(env, test, "getFrameCount", "()I", &st);
	if (r->frame_size <= 0)
		r->frame_size = 2112;
	if (r->frame_count <= 0)
		r->frame_count = 1000000;
	r->active = 1;
	r->handle = ++diag_handles;
	r->start = now_ms();
	jx_call_void(env, test, "setTestHandle", "(I)V", r->handle);
	jx_call_void(env, test, "update", "(IIIIII)V", 60, 4, r->frame_size, r->frame_count, 0, 0);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetDPortTestStatus(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject test)
{
	sim_port *p;
	dport_run *r;
	long long el;
	int phase, i, st;
	jclass pc;
	jobjectArray arr;
	jmethodID ctor;
	static const int codes[5] = { 210, 211, 212, 213, 214 };

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	r = &dport_runs[sim_port_slot(p)];
	if (r->handle != jx_call_int(env, test, "getTestHandle", "()I", &st)) {
		sim_unlock();
		return RM_ERROR;
	}
	/* one phase per 1.2 s; the frame count stretches the traffic phases */
	el = now_ms() - r->start;
	phase = (int)(el / (1000 + r->frame_count / 5000));
	pc = (*env)->FindClass(env, "DPortPhase");
	if (pc == NULL) {
		(*env)->ExceptionClear(env);
		sim_unlock();
		return ERR_JNI_CLASS_SETUP;
	}
	ctor = (*env)->GetMethodID(env, pc, "<init>", "(IIIII)V");
	if (ctor == NULL) {
		(*env)->ExceptionClear(env);
		sim_unlock();
		return ERR_JNI_METHOD_SETUP;
	}
	arr = (*env)->NewObjectArray(env, 5, pc, NULL);
	for (i = 0; i < 5; i++) {
		int res = i < phase ? 0 : (r->canceled ? 3 : 1);
		jobject ph = (*env)->NewObject(env, pc, ctor, codes[i], res, i < phase ? 120 + i * 7 : 0, 0, 0);
		(*env)->SetObjectArrayElement(env, arr, i, ph);
		(*env)->DeleteLocalRef(env, ph);
	}
	jx_call_void(env, test, "setTestPhases", "([LDPortPhase;)V", arr);
	if (r->canceled) {
		jx_call_void(env, test, "update", "(IIIIII)V", 0, 5, r->frame_size, r->frame_count, 0, 0);
		r->active = 0;
	} else if (phase >= 5) {
		/* cable length from the round trip: about 5 ns per metre */
		jx_call_void(env, test, "update", "(IIIIII)V", 0, 0, r->frame_size, r->frame_count, 128, 3 + sim_port_slot(p) % 5);
		r->active = 0;
	} else {
		jx_call_void(env, test, "update", "(IIIIII)V", 0, 4, r->frame_size, r->frame_count, 0, 0);
	}
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniCancelDPortTest(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject test)
{
	sim_port *p;
	dport_run *r;

	(void)thiz; (void)proxy; (void)test;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	r = &dport_runs[sim_port_slot(p)];
	if (!r->active) {
		sim_unlock();
		return RM_ERROR;
	}
	r->canceled = 1;
	sim_unlock();
	return RM_OK;
}

/* ---------------- beacon, NVP, PCI registers, loop map ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetBeaconState(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject state)
{
	sim_port *p;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	jx_gint_set(env, state, p->beacon ? p->beacon : 1);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniChangeBeaconState(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject state)
{
	sim_port *p;
	sim_host *h;
	int v, i;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	v = jx_gint_get(env, state);
	if (v != 2 && v != 3) {
		sim_unlock();
		return RM_ERROR;
	}
	if (p->beacon == 1) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	/* one beaconing port per physical adapter */
	h = sim_host_of(p);
	if (v == 3)
		for (i = 0; i < h->nports; i++) {
			sim_port *q = &h->ports[i];
			if (q != p && q->adapter == p->adapter && q->phys_port != p->phys_port && q->beacon == 3) {
				sim_unlock();
				return RM_BEACON_ACTIVE;
			}
		}
	/* functions of one physical port share its LED */
	for (i = 0; i < h->nports; i++) {
		sim_port *q = &h->ports[i];
		if (q == p || (q->adapter == p->adapter && q->phys_port == p->phys_port && q->beacon != 1))
			q->beacon = v;
	}
	sim_unlock();
	return RM_OK;
}

/* the NVP set for the port, 70 until one is set */
int sim_nvp(sim_port *p)
{
	return port_nvp[sim_port_slot(p)] ? port_nvp[sim_port_slot(p)] : 70;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniDiagSetNvp(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject value)
{
	sim_port *p;
	int v;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	v = jx_gint_get(env, value);
	if (v < 1 || v > 100) {
		sim_unlock();
		return RM_ERROR;
	}
	port_nvp[sim_port_slot(p)] = v;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniReadPciRegisters(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject regs)
{
	sim_port *p;
	sim_adapter *a;
	jint bars[6], dev[63];
	jintArray jb, jd;
	int i, st;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	a = sim_adapter_of(p);
	for (i = 0; i < 6; i++)
		bars[i] = i < 3 ? (jint)(0xF7800000u + ((unsigned)a->pci_bus << 20) + (unsigned)p->function * 0x10000 + (unsigned)i * 0x1000 + (i == 2 ? 1 : 4)) : 0;
	for (i = 0; i < 63; i++)
		dev[i] = (jint)(0x00010000u * (unsigned)(i + 1) + (unsigned)a->device_id + (unsigned)p->function);
	jb = (*env)->NewIntArray(env, 6);
	jd = (*env)->NewIntArray(env, 63);
	(*env)->SetIntArrayRegion(env, jb, 0, 6, bars);
	(*env)->SetIntArrayRegion(env, jd, 0, 63, dev);
	st = jx_call_void(env, regs, "SetPciRegisters", "(IIIIBBBBBBBB[IIIIIBBBBB[II)V",
			  0x1D57, a->device_id + p->function, 0x0146, 0x0010,
			  (jbyte)0x03, (jbyte)0x00, (jbyte)(a->cna ? 0x00 : 0x04), (jbyte)0x0C,
			  (jbyte)0x10, (jbyte)0x00, (jbyte)0x80, (jbyte)0x00,
			  jb, 0, 0x1D57, a->device_id, 0xF7000000 + (a->pci_bus << 16),
			  (jbyte)0x58, (jbyte)(16 + p->function), (jbyte)0x01, (jbyte)0x00, (jbyte)0x00,
			  jd, 1);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetLoopMap(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject list)
{
	sim_port *p;
	int i;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	/* only an arbitrated loop (NL_Port) has a loop map */
	if (p->port_type != 6 && p->port_type != 7) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	{
		jobject e = jx_new(env, "LoopMapEntry");
		if (e) {
			jx_call_void(env, e, "SetLoopMapEntry", "(BB)V", (jbyte)2, (jbyte)(p->fcid & 0xFF));   /* local adapter */
			jx_list_add(env, list, e);
		}
	}
	for (i = 0; i < p->ntargets; i++) {
		jobject e = jx_new(env, "LoopMapEntry");
		if (e == NULL)
			break;
		jx_call_void(env, e, "SetLoopMapEntry", "(BB)V", (jbyte)4, (jbyte)(p->targets[i].fcid & 0xFF));   /* storage */
		jx_list_add(env, list, e);
	}
	sim_unlock();
	return RM_OK;
}

/* ---------------- dumps ---------------- */

typedef struct dump_cfg {
	int retention;          /* per adapter, 0 = default */
} dump_cfg;

static dump_cfg dump_cfgs[SIM_MAX_HOSTS][SIM_MAX_ADAPTERS];

/* the directory dumps of host h go to; the local one is <install dir>Dump, the
 * Java side computes the same; simulated remote hosts keep theirs apart */
static void dump_dir(JNIEnv *env, jobject thiz, sim_host *h, char *buf, int size)
{
	char inst[512];
	int st;
	jobject s = jx_call_obj(env, thiz, "JniGetAppInstallDir", "()Ljava/lang/String;", &st);

	inst[0] = 0;
	if (st == 0 && s != NULL)
		jx_cstr(env, (jstring)s, inst, sizeof(inst));
	if (inst[0] == 0) {
		if (getcwd(inst, sizeof(inst) - 2) == NULL)
			snprintf(inst, sizeof(inst), ".");
		strcat(inst, "/");
	}
	if (h == sim_local)
		snprintf(buf, size, "%sDump", inst);
	else
		snprintf(buf, size, "%sRemoteHosts/%s/Dump", inst, h->name);
}

static int make_dirs(const char *path)
{
	char tmp[1024];
	char *s;

	snprintf(tmp, sizeof(tmp), "%s", path);
	for (s = tmp + 1; *s; s++)
		if (*s == '/') {
			*s = 0;
			mkdir(tmp, 0755);
			*s = '/';
		}
	if (mkdir(tmp, 0755) != 0 && errno != EEXIST)
		return -1;
	return 0;
}

/* file name prefix of an adapter's dumps */
static void dump_prefix(sim_adapter *a, char *buf, int size)
{
	snprintf(buf, size, "%s_%s_", a->model, a->serial);
}

static int cmp_names(const void *x, const void *y)
{
	return strcmp(*(char *const *)x, *(char *const *)y);
}

/* the adapter's dump files in dir, sorted oldest first (the names carry the time) */
static int list_dumps(const char *dir, sim_adapter *a, char names[][256], int max)
{
	char pre[96];
	DIR *d = opendir(dir);
	struct dirent *e;
	int n = 0;
	char *ptr[256];
	char tmp[256][256];
	int i;

	if (d == NULL)
		return 0;
	dump_prefix(a, pre, sizeof(pre));
	while ((e = readdir(d)) != NULL && n < max && n < 256)
		if (strncmp(e->d_name, pre, strlen(pre)) == 0) {
			snprintf(tmp[n], 256, "%s", e->d_name);
			ptr[n] = tmp[n];
			n++;
		}
	closedir(d);
	qsort(ptr, n, sizeof(char *), cmp_names);
	for (i = 0; i < n; i++)
		snprintf(names[i], 256, "%s", ptr[i]);
	return n;
}

static int retention_of(sim_port *p)
{
	int r = dump_cfgs[p->host][p->adapter].retention;
	return r > 0 ? r : 10;
}

/* keeps the newest <retention> dumps (a dump is the files sharing one time stamp) */
static void apply_retention(const char *dir, sim_port *p)
{
	static char names[256][256];
	char stamps[256][64];
	int n, i, j, ns = 0;
	char pre[96];
	sim_adapter *a = sim_adapter_of(p);

	dump_prefix(a, pre, sizeof(pre));
	n = list_dumps(dir, a, names, 256);
	for (i = 0; i < n; i++) {
		char st[64];
		char *dot;
		snprintf(st, sizeof(st), "%s", names[i] + strlen(pre));
		dot = strchr(st, '.');
		if (dot)
			*dot = 0;
		if (ns == 0 || strcmp(stamps[ns - 1], st) != 0)
			snprintf(stamps[ns++], 64, "%s", st);
	}
	for (j = 0; j < ns - retention_of(p); j++)
		for (i = 0; i < n; i++)
			if (strncmp(names[i] + strlen(pre), stamps[j], strlen(stamps[j])) == 0) {
				char path[1400];
				snprintf(path, sizeof(path), "%s/%.255s", dir, names[i]);
				unlink(path);
			}
}

static void write_dump_files(sim_port *p, const char *dir, const char *ext, int mode)
{
	sim_adapter *a = sim_adapter_of(p);
	sim_host *h = sim_host_of(p);
	char pre[96], stamp[32], path[1400], w[24];
	time_t t = time(NULL);
	struct tm tm;
	FILE *f;
	int i, k, seq = 0;

	localtime_r(&t, &tm);
	dump_prefix(a, pre, sizeof(pre));
	strftime(stamp, sizeof(stamp), "%Y%m%d-%H%M%S", &tm);
	/* a second dump within the same second gets a sequence suffix */
	for (;;) {
		struct stat sb;
		if (seq == 0)
			snprintf(path, sizeof(path), "%s/%s%s.txt", dir, pre, stamp);
		else
			snprintf(path, sizeof(path), "%s/%s%s-%d.txt", dir, pre, stamp, seq);
		if (stat(path, &sb) != 0)
			break;
		seq++;
	}
	if (seq)
		snprintf(stamp + strlen(stamp), sizeof(stamp) - strlen(stamp), "-%d", seq);

	snprintf(path, sizeof(path), "%s/%s%s.%s", dir, pre, stamp, ext);
	f = fopen(path, "w");
	if (f) {
		if (strcmp(ext, "fat") == 0) {
			fprintf(f, "EXTFAT LOG %s %s mode %d\n", a->model, a->serial, mode);
			for (i = 0; i < 32; i++)
				fprintf(f, "%04d %08X fw event %d\n", i, (unsigned)(0x1000 * i + a->device_id), i % 7);
		} else {
			fprintf(f, "DUMP %s %s %s\n", a->model, a->serial, a->fw_version);
			for (i = 0; i < 64; i++)
				fprintf(f, "%08X: %08X %08X %08X %08X\n", i * 16, (unsigned)(i * 0x11111111u),
					(unsigned)a->device_id, (unsigned)(0xC0DE0000u + i), (unsigned)p->fcid);
		}
		fclose(f);
	}
	snprintf(path, sizeof(path), "%s/%s%s.txt", dir, pre, stamp);
	f = fopen(path, "w");
	if (f) {
		fprintf(f, "Diagnostic dump of %s (serial %s)\n", a->model, a->serial);
		fprintf(f, "Host: %s\nFirmware: %s\nBoot: %s\nDriver: %s %s\n", h->name, a->fw_version,
			a->boot_version, a->driver_name, a->driver_version);
		for (k = 0; k < h->nports; k++) {
			sim_port *q = &h->ports[k];
			if (q->adapter != p->adapter)
				continue;
			fprintf(f, "Port %d function %d: WWPN %s link %d fcid %06X beacon %d\n", q->phys_port, q->function,
				sim_wwn_text(q->key, w), q->link, q->fcid, q->beacon);
			for (i = 0; i < q->ntargets; i++)
				fprintf(f, "  target %s: %d LUNs\n", sim_wwn_text(q->targets[i].wwpn, w), q->targets[i].nluns);
		}
		fclose(f);
	}
}

static int generate_dump(JNIEnv *env, jobject thiz, sim_port *p, const char *ext, int mode)
{
	char dir[1024];

	dump_dir(env, thiz, sim_host_of(p), dir, sizeof(dir));
	if (make_dirs(dir) != 0)
		return RM_DOES_NOT_EXIST;
	write_dump_files(p, dir, ext, mode);
	apply_retention(dir, p);
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGenerateDump(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn)
{
	sim_port *p;
	int st;

	(void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	sim_unlock();
	/* the adapter takes a while to dump */
	usleep(2500 * 1000);
	sim_lock();
	st = generate_dump(env, thiz, p, "dmp", 0);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGenerateEfdDump(JNIEnv *env, jobject thiz, jobject proxy, jobject mac, jint mode)
{
	sim_port *p;
	int st;

	(void)proxy;
	sim_lock();
	p = sim_port_j(env, mac);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	if (!sim_adapter_of(p)->cna && !(p->special_features & HISF_HARRIER)) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	if (mode < 1 || mode > 3) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	sim_unlock();
	usleep(2000 * 1000);
	sim_lock();
	st = generate_dump(env, thiz, p, "fat", mode);
	sim_unlock();
	return st;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetDumpDirectory(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn)
{
	sim_port *p;
	char dir[1024];

	(void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return jx_jstr(env, "");
	}
	dump_dir(env, thiz, sim_host_of(p), dir, sizeof(dir));
	sim_unlock();
	return jx_jstr(env, dir);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniDeleteDumpFiles(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn)
{
	sim_port *p;
	char dir[1024], path[1400];
	static char names[256][256];
	int n, i, st = RM_OK;

	(void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	dump_dir(env, thiz, sim_host_of(p), dir, sizeof(dir));
	n = list_dumps(dir, sim_adapter_of(p), names, 256);
	for (i = 0; i < n; i++) {
		snprintf(path, sizeof(path), "%s/%.255s", dir, names[i]);
		if (unlink(path) != 0)
			st = RM_ERROR;
	}
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetDumpFileNames(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject list)
{
	sim_port *p;
	char dir[1024];
	static char names[256][256];
	int n, i;

	(void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	dump_dir(env, thiz, sim_host_of(p), dir, sizeof(dir));
	n = list_dumps(dir, sim_adapter_of(p), names, 256);
	for (i = 0; i < n; i++) {
		jstring s = jx_jstr(env, names[i]);
		jx_list_add(env, list, s);
		(*env)->DeleteLocalRef(env, s);
	}
	sim_unlock();
	return n == 0 ? RM_ERROR : RM_OK;
}

static int copy_file(const char *from, const char *to)
{
	FILE *a = fopen(from, "rb"), *b;
	char buf[8192];
	size_t n;

	if (a == NULL)
		return -1;
	b = fopen(to, "wb");
	if (b == NULL) {
		fclose(a);
		return -1;
	}
	while ((n = fread(buf, 1, sizeof(buf), a)) > 0)
		fwrite(buf, 1, n, b);
	fclose(a);
	return fclose(b) == 0 ? 0 : -1;
}

/* copies the named dump files of a (remote) host into the local dump directory */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetDumpFiles(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject list, jint count, jobject errors)
{
	sim_port *p;
	char src[1024], dst[1024], from[1400], to[1400], name[256];
	int i, n, ok = 0, bad = 0;

	(void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	dump_dir(env, thiz, sim_host_of(p), src, sizeof(src));
	dump_dir(env, thiz, sim_local, dst, sizeof(dst));
	make_dirs(dst);
	n = jx_list_size(env, list);
	if (count < n)
		n = count;
	for (i = 0; i < n; i++) {
		jobject s = jx_list_get(env, list, i);
		jx_cstr(env, (jstring)s, name, sizeof(name));
		snprintf(from, sizeof(from), "%s/%s", src, name);
		snprintf(to, sizeof(to), "%s/%s", dst, name);
		if (name[0] == 0 || strchr(name, '/') != NULL || strcmp(from, to) == 0 || copy_file(from, to) != 0) {
			jstring line;
			char msg[300];
			snprintf(msg, sizeof(msg), "%s\n", name);
			line = jx_jstr(env, msg);
			if (errors)
				jx_call_obj(env, errors, "append", "(Ljava/lang/String;)Ljava/lang/StringBuffer;", NULL, line);
			bad++;
		} else {
			ok++;
		}
	}
	sim_unlock();
	if (bad == 0 && ok > 0)
		return RM_OK;
	return ok > 0 ? TRANSFER_PARTIAL : RM_ERROR;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetDumpRetentionCount(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jint count)
{
	sim_port *p;
	char dir[1024];

	(void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	if (count < 1 || count > 20) {
		sim_unlock();
		return RM_ERROR;
	}
	dump_cfgs[p->host][p->adapter].retention = count;
	dump_dir(env, thiz, sim_host_of(p), dir, sizeof(dir));
	apply_retention(dir, p);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetDumpRetentionCount(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jobject count)
{
	sim_port *p;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	jx_gint_set(env, count, retention_of(p));
	sim_unlock();
	return RM_OK;
}

/* only hosts whose dump directory lives on a datastore (VMware) can move it */
JNIEXPORT jint JNICALL Java_RmApiJni_JniChangeCIMDumpDirectory(JNIEnv *env, jobject thiz, jobject proxy, jobject wwn, jstring dir)
{
	sim_port *p;
	char d[512];

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, wwn);
	jx_cstr(env, dir, d, sizeof(d));
	if (p == NULL) {
		sim_unlock();
		return RM_ILLEGAL_WWN;
	}
	if (strstr(sim_host_of(p)->os_version, "VMware") == NULL) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	sim_unlock();
	return d[0] == 0 || strchr(d, ' ') != NULL ? RM_TARGET_NOT_FOUND : RM_OK;
}

/* ---------------- converged adapter event log (EFD) ---------------- */

#define EL_MODULES 5
static const char *el_names[EL_MODULES] = { "MAIN", "FCOE", "ISCSI", "NIC", "MGMT" };

typedef struct el_module {
	int mask[4];            /* port mask per mode: uart, ram, nvram, tftp */
	int fmask[4];           /* function mask */
	int level[4];           /* trace level 1..11 */
} el_module;

typedef struct el_cfg {
	int init;
	el_module m[EL_MODULES];
} el_cfg;

static el_cfg el_cfgs[SIM_MAX_HOSTS][SIM_MAX_ADAPTERS];

#define EL_SUPPORTED 0x7     /* uart, ram, nvram */

static void el_defaults(el_cfg *c)
{
	int i, k;

	for (i = 0; i < EL_MODULES; i++)
		for (k = 0; k < 4; k++) {
			c->m[i].mask[k] = 0x3;
			c->m[i].fmask[k] = 0xF;
			c->m[i].level[k] = k == 1 ? 5 : 9;   /* ram logs info, others errors */
		}
	c->init = 1;
}

static el_cfg *el_of(sim_port *p)
{
	el_cfg *c = &el_cfgs[p->host][p->adapter];
	if (!c->init)
		el_defaults(c);
	return c;
}

static sim_port *cna_port(JNIEnv *env, jobject mac)
{
	sim_port *p = sim_port_j(env, mac);
	if (p != NULL && !sim_adapter_of(p)->cna)
		return NULL;
	return p;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetBEEventLogInfo(JNIEnv *env, jobject thiz, jobject proxy, jobject mac, jobject info)
{
	sim_port *p;
	el_cfg *c;
	jobject list;
	int i;

	(void)thiz; (void)proxy;
	sim_lock();
	p = cna_port(env, mac);
	if (p == NULL) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	c = el_of(p);
	jx_call_void(env, info, "setBEEventLogInfo", "(IILjava/lang/String;I)V", 4096, 64,
		     jx_jstr(env, "Extended FAT"), EL_SUPPORTED);
	list = jx_call_obj(env, info, "getFatModuleList", "()Ljava/util/ArrayList;", NULL);
	for (i = 0; list != NULL && i < EL_MODULES; i++) {
		el_module *m = &c->m[i];
		jobject mi = jx_new(env, "BEEventLogModuleInfo");
		if (mi == NULL)
			break;
		jx_call_void(env, mi, "setBEEventLogModuleInfo", "(Ljava/lang/String;IIIIIIIIIIIII)V",
			     jx_jstr(env, el_names[i]), EL_SUPPORTED,
			     m->mask[0], m->fmask[0], m->level[0], m->mask[1], m->fmask[1], m->level[1],
			     m->mask[2], m->fmask[2], m->level[2], m->mask[3], m->fmask[3], m->level[3]);
		jx_list_add(env, list, mi);
	}
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetBEEventLogModuleInfo(JNIEnv *env, jobject thiz, jobject proxy, jobject mac, jobject mi)
{
	static const char *getters[4][3] = {
		{ "getUartPortMask", "getUartFunctionMask", "getUartTraceLevel" },
		{ "getRamPortMask", "getRamFunctionMask", "getRamTraceLevel" },
		{ "getNvramPortMask", "getNvramFunctionMask", "getNvramTraceLevel" },
		{ "getTftpPortMask", "getTftpFunctionMask", "getTftpTraceLevel" } };
	sim_port *p;
	el_module *m = NULL, nm;
	char name[64];
	int i, k, st;

	(void)thiz; (void)proxy;
	sim_lock();
	p = cna_port(env, mac);
	if (p == NULL) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	jx_get_str(env, mi, "moduleName", name, sizeof(name));
	for (i = 0; i < EL_MODULES; i++)
		if (strcmp(name, el_names[i]) == 0)
			m = &el_of(p)->m[i];
	if (m == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	nm = *m;
	/* -1 leaves a value as it is */
	for (k = 0; k < 4; k++) {
		int v[3];
		for (i = 0; i < 3; i++)
			v[i] = jx_call_int(env, mi, getters[k][i], "()I", &st);
		if (v[0] != -1)
			nm.mask[k] = v[0];
		if (v[1] != -1)
			nm.fmask[k] = v[1];
		if (v[2] != -1)
			nm.level[k] = v[2];
		if ((v[0] != -1 || v[1] != -1 || v[2] != -1) && !(EL_SUPPORTED & (1 << k))) {
			sim_unlock();
			return RM_NOT_SUPPORTED;
		}
		if (nm.level[k] < 1 || nm.level[k] > 11 || nm.mask[k] < 0 || nm.mask[k] > 0xF
		    || nm.fmask[k] < 0 || nm.fmask[k] > 0xFF) {
			sim_unlock();
			return RM_ERROR;
		}
	}
	*m = nm;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetBEEventLogTraceLevel(JNIEnv *env, jobject thiz, jobject proxy, jobject mac,
	jint level, jint uart, jint ram, jint nvram, jint tftp)
{
	sim_port *p;
	el_cfg *c;
	int on[4] = { uart, ram, nvram, tftp };
	int i, k;

	(void)thiz; (void)proxy;
	sim_lock();
	p = cna_port(env, mac);
	if (p == NULL) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	if (level < 1 || level > 11) {
		sim_unlock();
		return RM_ERROR;
	}
	if (tftp && !(EL_SUPPORTED & 8)) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	c = el_of(p);
	for (i = 0; i < EL_MODULES; i++)
		for (k = 0; k < 4; k++)
			if (on[k])
				c->m[i].level[k] = level;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetBEEventLogDefault(JNIEnv *env, jobject thiz, jobject proxy, jobject mac)
{
	sim_port *p;

	(void)thiz; (void)proxy;
	sim_lock();
	p = cna_port(env, mac);
	if (p == NULL) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	el_defaults(el_of(p));
	sim_unlock();
	return RM_OK;
}
