/*
 * Stand-in for the adapter management library (librmapijni): MultiPulse
 * multipath routes and paths of the local host.
 * A path is a LUN seen through a local FC port, named after its OS device
 * ("sdb"); a route groups up to four paths under a route device ("mpa").
 */
#include <stdio.h>
#include "rmapijni.h"

#define MP_PLATFORM      4       /* Linux kernel 2.6, phase 2 */
#define MP_MAX_ROUTES    8
#define MP_MAX_PATHS     4
#define MP_MAX_EXCLUDED  32
#define MP_NOT_BOUND     0x8c    /* + path index: path not persistently bound by WWPN */
#define MP_NOT_WWPN_BIND 0x91    /* the port's active bind type is not WWPN */

/* from target.c */
int sim_bound_by_wwpn(sim_port *p, sim_target *t);
int sim_bind_type(sim_port *p);

typedef struct mp_route {
	int used;
	char id[8];
	int npaths;
	char paths[MP_MAX_PATHS][16];
	int primary;            /* 1-based */
	int control;            /* 1 failover, 2 traffic ratio, 3 round robin */
	int flags;              /* route control bits 0x10 .. 0x400 */
	int ratio[3];
	int state[MP_MAX_PATHS];        /* path state: 1 online, 5 offline */
	int errors[MP_MAX_PATHS], cmds[MP_MAX_PATHS];
} mp_route;

static mp_route routes[MP_MAX_ROUTES];
/* the paths excluded from MultiPulse configuration; every other path not in a route is available */
static char excluded[MP_MAX_EXCLUDED][16];
static int nexcluded;
static int hb_interval = 30, hb_failover = 10;

typedef struct mp_path {
	sim_port *port;
	sim_target *target;
	sim_lun *lun;
} mp_path;

static const char *dev_name(sim_lun *u)
{
	const char *s = strrchr(u->os_device, '/');
	return s ? s + 1 : u->os_device;
}

/* the paths of the local host (LUNs behind the ports of local adapters that are not CNAs), in discovery order */
static int all_paths(mp_path *out, int max)
{
	sim_host *h = sim_local;
	int i, t, l, n = 0;

	sim_init();
	for (i = 0; i < h->nports; i++) {
		sim_port *p = &h->ports[i];
		if (sim_adapter_of(p)->cna)
			continue;
		for (t = 0; t < p->ntargets; t++)
			for (l = 0; l < p->targets[t].nluns && n < max; l++) {
				out[n].port = p;
				out[n].target = &p->targets[t];
				out[n].lun = &p->targets[t].luns[l];
				n++;
			}
	}
	return n;
}

static int find_path(const char *name, mp_path *out)
{
	mp_path ps[64];
	int n = all_paths(ps, 64), i;

	for (i = 0; i < n; i++)
		if (strcmp(dev_name(ps[i].lun), name) == 0) {
			if (out)
				*out = ps[i];
			return 1;
		}
	return 0;
}

static mp_route *route_by_id(const char *id)
{
	int i;
	for (i = 0; i < MP_MAX_ROUTES; i++)
		if (routes[i].used && strcmp(routes[i].id, id) == 0)
			return &routes[i];
	return NULL;
}

static mp_route *route_of_path(const char *path, int *index)
{
	int i, k;
	for (i = 0; i < MP_MAX_ROUTES; i++)
		for (k = 0; routes[i].used && k < routes[i].npaths; k++)
			if (strcmp(routes[i].paths[k], path) == 0) {
				if (index)
					*index = k;
				return &routes[i];
			}
	return NULL;
}

static int is_excluded(const char *path)
{
	int i;
	for (i = 0; i < nexcluded; i++)
		if (strcmp(excluded[i], path) == 0)
			return 1;
	return 0;
}

/* a route device or path name from a byte[] and its length */
static char *name_of(JNIEnv *env, jbyteArray b, int len, char *buf, int size)
{
	int n;

	buf[0] = 0;
	if (b == NULL)
		return buf;
	n = (*env)->GetArrayLength(env, b);
	if (len > 0 && len < n)
		n = len;
	if (n >= size)
		n = size - 1;
	(*env)->GetByteArrayRegion(env, b, 0, n, (jbyte *)buf);
	buf[n] = 0;
	return buf;
}

/* the paths in no route, available and excluded; with a target WWPN, only the paths to that target */
static void lists(const unsigned char *wwpn, char *avail, int *navail, char *excl, int *nexcl)
{
	mp_path ps[64];
	int n = all_paths(ps, 64), i;

	avail[0] = excl[0] = 0;
	*navail = *nexcl = 0;
	for (i = 0; i < n; i++) {
		const char *d = dev_name(ps[i].lun);
		char *dst;
		if (route_of_path(d, NULL) || (wwpn && memcmp(ps[i].target->wwpn, wwpn, 8) != 0))
			continue;
		if (is_excluded(d)) {
			dst = excl;
			(*nexcl)++;
		} else {
			dst = avail;
			(*navail)++;
		}
		if (dst[0])
			strcat(dst, ",");
		strcat(dst, d);
	}
}

static int mp_host(JNIEnv *env, jbyteArray hba)
{
	sim_port *p = sim_port_j(env, hba);
	return p != NULL && sim_host_of(p) == sim_local && !sim_adapter_of(p)->cna;
}

static void put_route(JNIEnv *env, jobject tmpl, mp_route *r, const char *id)
{
	char list[128] = "";
	int k;

	if (r == NULL) {
		jx_call_void(env, tmpl, "SetMpRouteInfo", "(ILjava/lang/String;ILjava/lang/String;I)V", MP_PLATFORM,
			     jx_jstr(env, id), 0, jx_jstr(env, ""), 0);
		return;
	}
	for (k = 0; k < r->npaths; k++) {
		if (k)
			strcat(list, ",");
		strcat(list, r->paths[k]);
	}
	jx_call_void(env, tmpl, "SetMpRouteInfo", "(ILjava/lang/String;ILjava/lang/String;I)V", MP_PLATFORM,
		     jx_jstr(env, r->id), r->npaths, jx_jstr(env, list), r->primary - 1);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetHostMpConfig(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray hba, jobject tmpl)
{
	char rl[128] = "", avail[512], excl[512];
	int i, nr = 0, na, ne;

	(void)thiz; (void)proxy;
	sim_lock();
	if (!mp_host(env, hba)) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	for (i = 0; i < MP_MAX_ROUTES; i++)
		if (routes[i].used) {
			if (nr++)
				strcat(rl, ",");
			strcat(rl, routes[i].id);
		}
	lists(NULL, avail, &na, excl, &ne);
	jx_call_void(env, tmpl, "SetPlatformMpRouteInfo", "(IILjava/lang/String;)V", MP_PLATFORM, nr, jx_jstr(env, rl));
	jx_call_void(env, tmpl, "SetTargetMpPlatPathListInfo", "(IILjava/lang/String;ILjava/lang/String;)V", MP_PLATFORM,
		     na, jx_jstr(env, avail), ne, jx_jstr(env, excl));
	sim_unlock();
	return RM_OK;
}

/* the route given by its device, or the route a path belongs to, and the paths to its target */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetMpRouteConfig(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray id, jint len, jobject tmpl)
{
	char name[64], avail[512], excl[512];
	mp_route *r;
	mp_path pp;
	int na, ne;

	(void)thiz;
	sim_lock();
	if (!mp_host(env, hba)) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	name_of(env, id, len, name, sizeof(name));
	r = route_by_id(name);
	if (r == NULL)
		r = route_of_path(name, NULL);
	if (!find_path(r ? r->paths[0] : name, &pp)) {
		sim_unlock();
		return RM_ERROR;
	}
	put_route(env, tmpl, r, name);
	lists(pp.target->wwpn, avail, &na, excl, &ne);
	jx_call_void(env, tmpl, "SetMpRoutePathInfo", "(IILjava/lang/String;ILjava/lang/String;)V", MP_PLATFORM,
		     na, jx_jstr(env, avail), ne, jx_jstr(env, excl));
	sim_unlock();
	return RM_OK;
}

/* the route of the LUN (its target's WWPN and OS LUN behind the port), and the paths
 * to that target a new route can use: the available (imported) ones, and the excluded ones */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetTargetMpRouteInfo(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray hba, jbyteArray target,
	jint tno, jint lun, jint c, jobject tmpl, jboolean refresh)
{
	char avail[512], excl[512];
	unsigned char wwpn[8];
	mp_path ps[64];
	sim_port *p;
	int na, ne, n, i;

	(void)thiz; (void)proxy; (void)tno; (void)c; (void)refresh;
	sim_lock();
	if (!mp_host(env, hba)) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	p = sim_port_j(env, hba);
	n = all_paths(ps, 64);
	if (target == NULL || (*env)->GetArrayLength(env, target) < 8) {
		sim_unlock();
		return RM_ERROR;
	}
	(*env)->GetByteArrayRegion(env, target, 0, 8, (jbyte *)wwpn);
	for (i = 0; i < n; i++)
		if (ps[i].port == p && memcmp(ps[i].target->wwpn, wwpn, 8) == 0 && ps[i].lun->lun == lun)
			break;
	if (i == n) {
		sim_unlock();
		return RM_ERROR;
	}
	put_route(env, tmpl, route_of_path(dev_name(ps[i].lun), NULL), dev_name(ps[i].lun));
	lists(wwpn, avail, &na, excl, &ne);
	jx_call_void(env, tmpl, "SetMpRoutePathInfo", "(IILjava/lang/String;ILjava/lang/String;)V", MP_PLATFORM,
		     na, jx_jstr(env, avail), ne, jx_jstr(env, excl));
	sim_unlock();
	return RM_OK;
}

/* a path's target already carries a route when another LUN path of the same LUN is routed;
 * here: when a route holds a path to the same target */
static mp_route *route_of_target(mp_path *pp)
{
	int i, k;
	for (i = 0; i < MP_MAX_ROUTES; i++)
		for (k = 0; routes[i].used && k < routes[i].npaths; k++) {
			mp_path q;
			if (find_path(routes[i].paths[k], &q) && memcmp(q.target->wwpn, pp->target->wwpn, 8) == 0)
				return &routes[i];
		}
	return NULL;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpIsPathTargetARouteTarget(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray path, jint len, jobject tmpl)
{
	char name[64];
	mp_path pp;

	(void)thiz; (void)hba;
	sim_lock();
	name_of(env, path, len, name, sizeof(name));
	if (!find_path(name, &pp)) {
		sim_unlock();
		return RM_ERROR;
	}
	jx_call_void(env, tmpl, "SetMpPathRouteIndication", "(I)V", route_of_target(&pp) != NULL ? 1 : 0);
	sim_unlock();
	return RM_OK;
}

/* route paths must be reachable and their targets bound by WWPN */
static int check_path(const char *name, int index)
{
	mp_path pp;

	if (!find_path(name, &pp) || route_of_path(name, NULL) != NULL)
		return MP_NOT_BOUND + index;
	if (sim_bind_type(pp.port) != 2)
		return MP_NOT_WWPN_BIND;
	if (!sim_bound_by_wwpn(pp.port, pp.target))
		return MP_NOT_BOUND + index;
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpCreateRoute(JNIEnv *env, jobject thiz, jbyteArray hba, jint count,
	jbyteArray p0, jint l0, jbyteArray p1, jint l1, jbyteArray p2, jint l2, jbyteArray p3, jint l3,
	jint control, jint autoFailback, jint heartbeat, jint onFailback, jint r1, jint r2, jint r3, jint optimized)
{
	jbyteArray pa[4] = { p0, p1, p2, p3 };
	jint la[4] = { l0, l1, l2, l3 };
	char names[4][16];
	mp_route *r = NULL;
	int i, k, st;

	(void)thiz;
	sim_lock();
	if (!mp_host(env, hba)) {
		sim_unlock();
		return RM_NOT_SUPPORTED;
	}
	if (count < 1 || count > MP_MAX_PATHS || control < 1 || control > 3
	    || (control == 2 && (r1 < 0 || r2 < 0 || r3 < 0 || r1 + r2 + r3 > 100))) {
		sim_unlock();
		return RM_ERROR;
	}
	for (i = 0; i < count; i++) {
		name_of(env, pa[i], la[i], names[i], sizeof(names[i]));
		for (k = 0; k < i; k++)
			if (strcmp(names[k], names[i]) == 0) {
				sim_unlock();
				return MP_NOT_BOUND + i;
			}
		if ((st = check_path(names[i], i)) != RM_OK) {
			sim_unlock();
			return st;
		}
	}
	for (i = 0; i < MP_MAX_ROUTES; i++)
		if (!routes[i].used) {
			r = &routes[i];
			break;
		}
	if (r == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	memset(r, 0, sizeof(*r));
	r->used = 1;
	for (k = 'a'; k <= 'z' && r->id[0] == 0; k++) {
		char id[8];
		snprintf(id, sizeof(id), "mp%c", k);
		if (route_by_id(id) == NULL)
			snprintf(r->id, sizeof(r->id), "%s", id);
	}
	r->npaths = count;
	for (i = 0; i < count; i++) {
		snprintf(r->paths[i], sizeof(r->paths[i]), "%.15s", names[i]);
		r->state[i] = 1;
	}
	r->primary = 1;
	r->control = control;
	r->flags = (autoFailback ? 0x10 : 0) | (heartbeat ? 0x40 : 0) | (onFailback & 0x380) | (optimized ? 0x400 : 0);
	r->ratio[0] = r1;
	r->ratio[1] = r2;
	r->ratio[2] = r3;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpAddPathToRoute(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray path, jint len)
{
	char name[64];
	mp_path pp;
	mp_route *r;
	int st;

	(void)thiz; (void)hba;
	sim_lock();
	name_of(env, path, len, name, sizeof(name));
	if (!find_path(name, &pp) || (r = route_of_target(&pp)) == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	if (r->npaths >= MP_MAX_PATHS) {
		sim_unlock();
		return RM_ERROR;
	}
	if ((st = check_path(name, 0)) != RM_OK) {
		sim_unlock();
		return st;
	}
	snprintf(r->paths[r->npaths], sizeof(r->paths[0]), "%.15s", name);
	r->state[r->npaths] = 1;
	r->npaths++;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpDeleteRoute(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray node, jbyteArray id, jint len)
{
	char name[64];
	mp_route *r;

	(void)thiz; (void)hba; (void)node;
	sim_lock();
	name_of(env, id, len, name, sizeof(name));
	r = route_by_id(name);
	if (r == NULL)
		r = route_of_path(name, NULL);
	if (r != NULL)
		r->used = 0;
	sim_unlock();
	return r != NULL ? RM_OK : RM_ERROR;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpRemovePathFromRoute(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray node, jbyteArray path, jint len)
{
	char name[64];
	mp_route *r;
	int k, i;

	(void)thiz; (void)hba; (void)node;
	sim_lock();
	name_of(env, path, len, name, sizeof(name));
	r = route_of_path(name, &k);
	if (r == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	/* the last path goes with its route */
	if (r->npaths == 1) {
		r->used = 0;
	} else {
		for (i = k; i < r->npaths - 1; i++) {
			memcpy(r->paths[i], r->paths[i + 1], sizeof(r->paths[i]));
			r->state[i] = r->state[i + 1];
			r->errors[i] = r->errors[i + 1];
			r->cmds[i] = r->cmds[i + 1];
		}
		r->npaths--;
		if (r->primary > r->npaths || r->primary == k + 1)
			r->primary = 1;
	}
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpMakePathPrimaryPath(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray node,
	jbyteArray id, jint idlen, jbyteArray path, jint plen)
{
	char rn[64], pn[64];
	mp_route *r;
	int k;

	(void)thiz; (void)hba; (void)node;
	sim_lock();
	name_of(env, id, idlen, rn, sizeof(rn));
	name_of(env, path, plen, pn, sizeof(pn));
	r = route_of_path(pn, &k);
	if (r == NULL || (route_by_id(rn) != NULL && route_by_id(rn) != r) || r->state[k] != 1) {
		sim_unlock();
		return RM_ERROR;
	}
	r->primary = k + 1;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpGetPathStatus(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray node, jbyteArray path, jint len, jobject tmpl)
{
	char name[64];
	mp_route *r;
	int k, ratio;

	(void)thiz; (void)hba; (void)node;
	sim_lock();
	name_of(env, path, len, name, sizeof(name));
	r = route_of_path(name, &k);
	if (r == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	/* commands counted since the route started: the primary path carries the load */
	r->cmds[k] += r->state[k] == 1 ? (k + 1 == r->primary || r->control != 1 ? 1500 : 10) : 0;
	ratio = r->control == 2 && k < 3 ? r->ratio[k] : 0;
	jx_call_void(env, tmpl, "SetTargetMpPathStatus", "(IIIIIIIIII)V", r->state[k], r->errors[k], 0, r->cmds[k],
		     r->cmds[k], r->state[k] == 1 ? 2 : 0, 32, ratio, k + 1 == r->primary ? 1 : 0, 0);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpSetPathStatus(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray node,
	jbyteArray id, jint idlen, jbyteArray path, jint plen, jint mask, jboolean online)
{
	char pn[64];
	mp_route *r;
	int k, i, up = 0;

	(void)thiz; (void)hba; (void)node; (void)id; (void)idlen;
	sim_lock();
	name_of(env, path, plen, pn, sizeof(pn));
	r = route_of_path(pn, &k);
	if (r == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	if (mask & 0x1) {
		/* a route keeps at least one path online */
		for (i = 0; i < r->npaths; i++)
			up += i != k && r->state[i] == 1;
		if (!online && up == 0) {
			sim_unlock();
			return RM_ERROR;
		}
		r->state[k] = online ? 1 : 5;
		if (!online && r->primary == k + 1)
			for (i = 0; i < r->npaths; i++)
				if (r->state[i] == 1) {
					r->primary = i + 1;
					break;
				}
	}
	if (mask & 0x2)
		r->errors[k] = 0;
	if (mask & 0x18)
		r->cmds[k] = 0;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpGetPathInfo(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray node, jbyteArray path, jint len, jobject tmpl)
{
	char name[64];
	mp_path pp;

	(void)thiz; (void)hba; (void)node;
	sim_lock();
	name_of(env, path, len, name, sizeof(name));
	if (!find_path(name, &pp)) {
		sim_unlock();
		return RM_ERROR;
	}
	jx_call_void(env, tmpl, "SetTargetMpPathInfo", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;IIII)V",
		     jx_jstr(env, pp.lun->vendor), jx_jstr(env, pp.lun->product), jx_jstr(env, pp.lun->revision),
		     pp.port->phys_port, pp.target->bus, pp.target->target_no, pp.lun->lun);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpGetRouteCntrl(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray id, jint len, jobject tmpl)
{
	char name[64];
	mp_route *r;

	(void)thiz; (void)hba;
	sim_lock();
	name_of(env, id, len, name, sizeof(name));
	r = route_by_id(name);
	if (r == NULL)
		r = route_of_path(name, NULL);
	if (r == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	jx_call_void(env, tmpl, "SetTargetMpRouteCntrl", "(Ljava/lang/String;IIIIIIIIII)V", jx_jstr(env, r->id), r->control,
		     (r->flags & 0x10) != 0, (r->flags & 0x40) != 0, (r->flags & 0x80) != 0, (r->flags & 0x100) != 0,
		     (r->flags & 0x200) != 0, r->ratio[0], r->ratio[1], r->ratio[2], (r->flags & 0x400) != 0);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpSetRouteCntrl(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray node,
	jbyteArray id, jint len, jint mask, jint value, jint pathNumber, jint ratio)
{
	char name[64];
	mp_route *r;

	(void)thiz; (void)hba; (void)node;
	sim_lock();
	name_of(env, id, len, name, sizeof(name));
	r = route_by_id(name);
	if (r == NULL)
		r = route_of_path(name, NULL);
	if (r == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	if (mask & 0x1) {
		if (value < 1 || value > 3) {
			sim_unlock();
			return RM_ERROR;
		}
		if (value == 2 && pathNumber >= 1 && pathNumber <= 3) {
			int i, sum = 0;
			for (i = 0; i < 3; i++)
				sum += i + 1 == pathNumber ? ratio : r->ratio[i];
			if (ratio < 0 || sum > 100) {
				sim_unlock();
				return RM_ERROR;
			}
			r->ratio[pathNumber - 1] = ratio;
		}
		r->control = value;
	}
	mask &= 0x7F0;
	if (value)
		r->flags |= mask;
	else
		r->flags &= ~mask;
	sim_unlock();
	return RM_OK;
}

static int set_excluded(JNIEnv *env, jbyteArray path, jint len, int exclude)
{
	char name[64];
	int i;

	name_of(env, path, len, name, sizeof(name));
	if (!find_path(name, NULL) || route_of_path(name, NULL) != NULL)
		return RM_ERROR;
	for (i = 0; i < nexcluded; i++)
		if (strcmp(excluded[i], name) == 0) {
			if (!exclude)
				memcpy(excluded[i], excluded[--nexcluded], sizeof(excluded[i]));
			return RM_OK;
		}
	if (!exclude)
		return RM_OK;
	if (nexcluded >= MP_MAX_EXCLUDED)
		return RM_ERROR;
	snprintf(excluded[nexcluded++], sizeof(excluded[0]), "%.15s", name);
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniExportMpPath(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray node, jbyteArray path, jint len)
{
	int st;
	(void)thiz; (void)hba; (void)node;
	sim_lock();
	st = set_excluded(env, path, len, 1);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniImportMpPath(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray node, jbyteArray path, jint len)
{
	int st;
	(void)thiz; (void)hba; (void)node;
	sim_lock();
	st = set_excluded(env, path, len, 0);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpGetHeartbeatIntervals(JNIEnv *env, jobject thiz, jbyteArray hba, jobject tmpl)
{
	(void)thiz; (void)hba;
	sim_lock();
	jx_call_void(env, tmpl, "SetMpHeartbeatIntervals", "(II)V", hb_interval, hb_failover);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpSetHeartbeatIntervals(JNIEnv *env, jobject thiz, jbyteArray hba, jint hb, jint fo)
{
	(void)env; (void)thiz; (void)hba;
	if (hb < 1 || hb > 3600 || fo < 1 || fo > hb)
		return RM_ERROR;
	sim_lock();
	hb_interval = hb;
	hb_failover = fo;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniMpGetUdevName(JNIEnv *env, jobject thiz, jbyteArray hba, jbyteArray id, jint len, jobject tmpl)
{
	char name[64], udev[96];
	mp_route *r;

	(void)thiz; (void)hba;
	sim_lock();
	name_of(env, id, len, name, sizeof(name));
	r = route_by_id(name);
	if (r == NULL)
		r = route_of_path(name, NULL);
	if (r == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	snprintf(udev, sizeof(udev), "/dev/disk/by-id/mpath-%s", r->id);
	jx_call_void(env, tmpl, "setUdevName", "(Ljava/lang/String;)V", jx_jstr(env, udev));
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetMpHostEnabled(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray hba)
{
	int on;
	(void)thiz; (void)proxy;
	sim_lock();
	on = mp_host(env, hba);
	sim_unlock();
	return on;
}

/* the SCSI host number of the adapter's first port */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetMpAdapterNumber(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray hba)
{
	sim_port *p;
	int n = -1;

	(void)thiz; (void)proxy;
	sim_lock();
	p = sim_port_j(env, hba);
	if (p != NULL)
		n = 2 + (int)(p - sim_hosts[p->host].ports);
	sim_unlock();
	return n;
}
