/*
 * Stand-in for the adapter management library (librmapijni): iSCSI functions.
 * Each iSCSI function keeps its TCP/IP settings, route and ARP tables, initiator
 * properties, send-target portals, iSNS servers, targets and sessions in memory.
 */
#include <stdio.h>
#include <stdlib.h>
#include <time.h>
#include "rmapijni.h"

#define RM_DUPLICATE_ENTRY      120
#define RM_DISCOVERY_FAILED     0x74    /* portal added, SendTargets discovery failed */
#define RM_BOOT_SESSION         146
#define RM_EXISTING_SESSION     201
#define RM_AUTHENTICATE_FAILED  206

#define MAX_PORTALS   8
#define MAX_ISNS      4
#define MAX_TARGETS   24
#define MAX_SESSIONS  16
#define MAX_ROUTES    16
#define MAX_ARPS      16
#define NAME_LEN      224

typedef struct ipaddr {
	unsigned char b[16];
	int ver;                /* 0 IPv4, 1 IPv6 */
	int port;
} ipaddr;

typedef struct login_opts {
	int auth;               /* 0 none, 1 one-way CHAP, 2 mutual */
	char iname[256], tname[256], isecret[32], tsecret[32];
	int tname_valid, iname_valid, tsecret_valid, isecret_valid;
	int r2t, immediate, hdigest, ddigest;
} login_opts;

typedef struct portal {
	int used;
	ipaddr a;
	int group;
	int persist;
	login_opts lo;
} portal;

typedef struct isns {
	int used;
	ipaddr a;
} isns;

typedef struct target {
	int used;
	char name[NAME_LEN];
	char alias[64];
	ipaddr a;               /* its portal address */
	int source;             /* 0 manual, 1 send-target portal, 2 iSNS */
	int eto;
	int auto_login, boot;
	int nluns;
	int have_lo;
	login_opts lo;
} target;

typedef struct session {
	int used;
	int target;
	int tsih;
	int isidq;
	long long isid;
	ipaddr dest;
	int src_port;
	int boot;
	int persistent;
	login_opts lo;
	time_t start;
} session;

typedef struct route {
	unsigned char dest[16], mask[16], gw[16];
	int ver;
} route;

typedef struct arp {
	unsigned char ip[16];
	unsigned char mac[8];
} arp;

typedef struct iscsi_fn {
	int init;
	/* TCP/IP */
	ipaddr ip, mask, gw, ll6, r6a, r6b, gw6;
	int mtu, vlan_id, vlan_enabled, priority, dhcp, v4, v6, v6auto;
	int port_boot;
	/* initiator */
	char alias[64];
	char default_name[NAME_LEN];
	login_opts lo;
	int sns_enabled;
	portal portals[MAX_PORTALS];
	isns isns[MAX_ISNS];
	target targets[MAX_TARGETS];
	session sessions[MAX_SESSIONS];
	int nroutes, narps;
	route routes[MAX_ROUTES];
	arp arps[MAX_ARPS];
	int next_tsih;
	/* statistics */
	int login_ok, login_auth_fail, login_other_fail, logouts, logout_other;
	char last_fail_type[64], last_fail_name[NAME_LEN], last_fail_addr[64];
	time_t last_fail_time;
} iscsi_fn;

static iscsi_fn fns[SIM_MAX_HOSTS * SIM_MAX_PORTS];

/* ---------------- helpers ---------------- */

static void ip4(ipaddr *a, int x, int y, int z, int w, int port)
{
	memset(a, 0, sizeof(*a));
	a->b[0] = x; a->b[1] = y; a->b[2] = z; a->b[3] = w;
	a->port = port;
}

static int ip_len(const ipaddr *a)
{
	return a->ver == 0 ? 4 : 16;
}

static int ip_zero(const ipaddr *a)
{
	int i;
	for (i = 0; i < ip_len(a); i++)
		if (a->b[i])
			return 0;
	return 1;
}

static int ip_same(const ipaddr *a, const ipaddr *b)
{
	return a->ver == b->ver && a->port == b->port && memcmp(a->b, b->b, ip_len(a)) == 0;
}

static char *ip_text(const ipaddr *a, char *buf)
{
	if (a->ver == 0)
		sprintf(buf, "%d.%d.%d.%d", a->b[0], a->b[1], a->b[2], a->b[3]);
	else
		sprintf(buf, "%02x%02x:%02x%02x:...:%02x%02x", a->b[0], a->b[1], a->b[2], a->b[3], a->b[14], a->b[15]);
	return buf;
}

/* reads a TcpIpInfo */
static void get_tcpip(JNIEnv *env, jobject t, ipaddr *a)
{
	jbyteArray arr;

	memset(a, 0, sizeof(*a));
	if (t == NULL)
		return;
	a->ver = jx_get_int(env, t, "version");
	a->port = jx_get_int(env, t, "tcpPort");
	arr = (jbyteArray)jx_get_obj(env, t, "ipAddr", "[B");
	if (arr != NULL) {
		int n = (*env)->GetArrayLength(env, arr);
		(*env)->GetByteArrayRegion(env, arr, 0, n < 16 ? n : 16, (jbyte *)a->b);
		(*env)->DeleteLocalRef(env, arr);
	}
}

static jobject new_tcpip(JNIEnv *env, const ipaddr *a)
{
	jbyteArray arr = jx_new_bytes(env, a->b, 16);
	jobject o = jx_new_objv(env, "TcpIpInfo", "([BII)V", arr, (jint)a->port, (jint)a->ver);
	(*env)->DeleteLocalRef(env, arr);
	return o;
}

/* reads the TcpIpInfo held in field `name` of obj */
static void get_tcpip_field(JNIEnv *env, jobject obj, const char *name, ipaddr *a)
{
	jobject t = jx_get_obj(env, obj, name, "LTcpIpInfo;");
	get_tcpip(env, t, a);
	if (t)
		(*env)->DeleteLocalRef(env, t);
}

static int set_tcpip_field(JNIEnv *env, jobject obj, const char *name, const ipaddr *a)
{
	jobject t = new_tcpip(env, a);
	int st;

	if (t == NULL)
		return ERR_JNI_OBJECT_ALLOC;
	st = jx_set_obj(env, obj, name, "LTcpIpInfo;", t);
	(*env)->DeleteLocalRef(env, t);
	return st;
}

static char *get_jstr_call(JNIEnv *env, jobject o, const char *method, char *buf, int size)
{
	jstring s = (jstring)jx_call_obj(env, o, method, "()Ljava/lang/String;", NULL);
	jx_cstr(env, s, buf, size);
	if (s)
		(*env)->DeleteLocalRef(env, s);
	return buf;
}

/* auth info + login options from an object holding `authInfo` and `loginOptions` */
static void get_login_opts(JNIEnv *env, jobject holder, login_opts *lo)
{
	jobject ai = jx_get_obj(env, holder, "authInfo", "LIscsiAuthInfo;");
	jobject op = jx_get_obj(env, holder, "loginOptions", "LIscsiLoginOptions;");

	memset(lo, 0, sizeof(*lo));
	if (ai) {
		lo->auth = jx_get_int(env, ai, "authenticationMethod");
		jx_get_str(env, ai, "initiatorChapName", lo->iname, sizeof(lo->iname));
		jx_get_str(env, ai, "targetChapName", lo->tname, sizeof(lo->tname));
		jx_get_str(env, ai, "initiatorChapSecret", lo->isecret, sizeof(lo->isecret));
		jx_get_str(env, ai, "targetChapSecret", lo->tsecret, sizeof(lo->tsecret));
		lo->tname_valid = jx_get_bool(env, ai, "targetNameValid");
		lo->iname_valid = jx_get_bool(env, ai, "initiatorNameValid");
		lo->tsecret_valid = jx_get_bool(env, ai, "targetSecretValid");
		lo->isecret_valid = jx_get_bool(env, ai, "initiatorSecretValid");
		(*env)->DeleteLocalRef(env, ai);
	}
	if (op) {
		lo->r2t = jx_get_bool(env, op, "initialR2T");
		lo->immediate = jx_get_bool(env, op, "immediateData");
		lo->hdigest = jx_get_int(env, op, "headerDigest");
		lo->ddigest = jx_get_int(env, op, "dataDigest");
		(*env)->DeleteLocalRef(env, op);
	}
}

static int put_login_opts(JNIEnv *env, jobject holder, const login_opts *lo)
{
	jobject ai = jx_get_obj(env, holder, "authInfo", "LIscsiAuthInfo;");
	jobject op = jx_get_obj(env, holder, "loginOptions", "LIscsiLoginOptions;");
	int st = 0;

	if (ai == NULL || op == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	st |= jx_set_int(env, ai, "authenticationMethod", lo->auth);
	st |= jx_set_str(env, ai, "initiatorChapName", lo->iname);
	st |= jx_set_str(env, ai, "targetChapName", lo->tname);
	st |= jx_set_str(env, ai, "initiatorChapSecret", lo->isecret);
	st |= jx_set_str(env, ai, "targetChapSecret", lo->tsecret);
	st |= jx_set_bool(env, ai, "targetNameValid", lo->tname_valid);
	st |= jx_set_bool(env, ai, "initiatorNameValid", lo->iname_valid);
	st |= jx_set_bool(env, ai, "targetSecretValid", lo->tsecret_valid);
	st |= jx_set_bool(env, ai, "initiatorSecretValid", lo->isecret_valid);
	st |= jx_set_bool(env, op, "initialR2T", lo->r2t);
	st |= jx_set_bool(env, op, "immediateData", lo->immediate);
	st |= jx_set_int(env, op, "headerDigest", lo->hdigest);
	st |= jx_set_int(env, op, "dataDigest", lo->ddigest);
	(*env)->DeleteLocalRef(env, ai);
	(*env)->DeleteLocalRef(env, op);
	return st ? ERR_JNI_ATTRIBUTE_NOT_FOUND : 0;
}

/* ---------------- state ---------------- */

static int in_subnet(iscsi_fn *f, const unsigned char *b)
{
	int i;
	for (i = 0; i < 4; i++)
		if ((b[i] & f->mask.b[i]) != (f->ip.b[i] & f->mask.b[i]))
			return 0;
	return 1;
}

/* the function reaches an address on its own subnet, through a route or an ARP entry */
static int reachable(iscsi_fn *f, const ipaddr *a)
{
	int i, j, ok;

	if (ip_zero(a) || ip_zero(&f->ip))
		return 0;
	if (a->ver != 0)
		return f->v6 && !ip_zero(&f->ll6);
	if (memcmp(a->b, f->ip.b, 4) == 0 || (a->b[0] >= 224))
		return 0;
	if (in_subnet(f, a->b))
		return 1;
	for (i = 0; i < f->nroutes; i++) {
		route *r = &f->routes[i];
		for (ok = 1, j = 0; j < 4; j++)
			if ((a->b[j] & r->mask[j]) != (r->dest[j] & r->mask[j]))
				ok = 0;
		if (ok)
			return 1;
	}
	for (i = 0; i < f->narps; i++)
		if (memcmp(f->arps[i].ip, a->b, 4) == 0)
			return 1;
	return 0;
}

static int discover_portal(iscsi_fn *f, portal *pt);

static void fn_init(iscsi_fn *f, sim_port *p)
{
	int n = (int)(p - sim_hosts[p->host].ports);

	memset(f, 0, sizeof(*f));
	f->init = 1;
	ip4(&f->ip, p->ip[0], p->ip[1], p->ip[2], p->ip[3], 0);
	ip4(&f->mask, p->netmask[0], p->netmask[1], p->netmask[2], p->netmask[3], 0);
	ip4(&f->gw, p->gateway[0], p->gateway[1], p->gateway[2], p->gateway[3], 0);
	f->ll6.ver = f->r6a.ver = f->r6b.ver = f->gw6.ver = 1;
	f->ll6.b[0] = 0xfe; f->ll6.b[1] = 0x80;
	f->ll6.b[8] = p->mac[0] ^ 0x02; f->ll6.b[9] = p->mac[1]; f->ll6.b[10] = p->mac[2];
	f->ll6.b[11] = 0xff; f->ll6.b[12] = 0xfe;
	f->ll6.b[13] = p->mac[3]; f->ll6.b[14] = p->mac[4]; f->ll6.b[15] = p->mac[5];
	f->mtu = p->mtu ? p->mtu : 1500;
	f->v4 = 1;
	/* the iSCSI function on port 0 of the converged adapter that reports feature 436 also runs IPv6 */
	f->v6 = p->phys_port == 0 && sim_adapter_of(p)->cna && sim_adapter_of(p)->skyhawk;
	f->lo.hdigest = f->lo.ddigest = 0;
	f->lo.immediate = 1;
	f->lo.r2t = 1;
	if (p->iscsi_name[0] == 0)
		sim_iscsi_default_name(p, p->iscsi_name, sizeof(p->iscsi_name));
	snprintf(f->default_name, sizeof(f->default_name), "%s", p->iscsi_name);
	snprintf(f->alias, sizeof(f->alias), "%s", p->iscsi_alias);
	f->next_tsih = 0x100 + n * 0x40;
	/* one boot target on the local subnet, found through a persistent portal */
	f->portals[0].used = 1;
	ip4(&f->portals[0].a, p->ip[0], p->ip[1], p->ip[2], 200, 3260);
	f->portals[0].group = 1;
	f->portals[0].persist = 1;
	f->portals[0].lo = f->lo;
	/* its first target is the boot target, logged in at start */
	if (discover_portal(f, &f->portals[0]) == 0) {
		session *b = &f->sessions[0];
		b->used = 1;
		b->target = 0;
		b->tsih = f->next_tsih++;
		b->isidq = 0x10;
		b->isid = 0x400001370000LL + b->isidq;
		b->dest = f->targets[0].a;
		b->src_port = 49152 + b->tsih % 1000;
		b->persistent = 1;
		b->boot = 1;
		b->lo = f->lo;
		b->start = time(NULL);
		f->targets[0].boot = 1;
		f->login_ok++;
		f->port_boot = 1;
		p->iscsi_boot = 1;
	}
}

static iscsi_fn *fn_of(JNIEnv *env, jobject mac, sim_port **pp)
{
	sim_port *p = sim_port_j(env, mac);
	iscsi_fn *f;

	if (p == NULL || !(p->special_features & (HISF_ISCSI | HISF_NIC)))
		return NULL;
	f = &fns[sim_port_slot(p)];
	if (!f->init)
		fn_init(f, p);
	if (pp)
		*pp = p;
	return f;
}

static int find_target(iscsi_fn *f, const char *name)
{
	int i;
	for (i = 0; i < MAX_TARGETS; i++)
		if (f->targets[i].used && strcmp(f->targets[i].name, name) == 0)
			return i;
	return -1;
}

static int target_sessions(iscsi_fn *f, int t)
{
	int i, n = 0;
	for (i = 0; i < MAX_SESSIONS; i++)
		if (f->sessions[i].used && f->sessions[i].target == t)
			n++;
	return n;
}

static int add_target(iscsi_fn *f, const char *name, const char *alias, const ipaddr *a, int source, int nluns)
{
	int i = find_target(f, name);

	if (i >= 0)
		return i;
	for (i = 0; i < MAX_TARGETS; i++)
		if (!f->targets[i].used)
			break;
	if (i == MAX_TARGETS)
		return -1;
	memset(&f->targets[i], 0, sizeof(target));
	f->targets[i].used = 1;
	snprintf(f->targets[i].name, NAME_LEN, "%s", name);
	snprintf(f->targets[i].alias, 64, "%s", alias);
	f->targets[i].a = *a;
	f->targets[i].source = source;
	f->targets[i].eto = 30;
	f->targets[i].auto_login = 1;
	f->targets[i].nluns = nluns;
	return i;
}

/* SendTargets on a portal: a simulated array answers with two targets named after its address */
static int discover_portal(iscsi_fn *f, portal *pt)
{
	char name[NAME_LEN], alias[64];
	int k;

	if (!reachable(f, &pt->a) || pt->lo.hdigest || pt->lo.ddigest)
		return RM_DISCOVERY_FAILED;
	for (k = 0; k < 2; k++) {
		snprintf(name, sizeof(name), "iqn.2026-01.com.northwind:array-%d-%d-%d-%d.disk%d",
			 pt->a.b[0], pt->a.b[1], pt->a.b[2], pt->a.b[3], k);
		snprintf(alias, sizeof(alias), "NW-Array%d-disk%d", pt->a.b[3], k);
		add_target(f, name, alias, &pt->a, 1, 2 + k);
	}
	return 0;
}

/* an iSNS server reports one target of its own */
static void discover_isns(iscsi_fn *f, isns *s)
{
	char name[NAME_LEN], alias[64];
	ipaddr a = s->a;

	if (!f->sns_enabled || !reachable(f, &s->a))
		return;
	a.port = 3260;
	snprintf(name, sizeof(name), "iqn.2026-01.com.northwind:isns-%d-%d-%d-%d.vault",
		 s->a.b[0], s->a.b[1], s->a.b[2], s->a.b[3]);
	snprintf(alias, sizeof(alias), "NW-Vault%d", s->a.b[3]);
	add_target(f, name, alias, &a, 2, 1);
}

/* drops the unconnected targets found through an address (portal or iSNS server) */
static void forget_targets(iscsi_fn *f, const ipaddr *a, int source)
{
	int i;
	for (i = 0; i < MAX_TARGETS; i++) {
		target *t = &f->targets[i];
		if (t->used && t->source == source && memcmp(t->a.b, a->b, 16) == 0 && target_sessions(f, i) == 0)
			t->used = 0;
	}
}

static void rediscover(iscsi_fn *f)
{
	int i;
	for (i = 0; i < MAX_PORTALS; i++)
		if (f->portals[i].used)
			discover_portal(f, &f->portals[i]);
	for (i = 0; i < MAX_ISNS; i++)
		if (f->isns[i].used)
			discover_isns(f, &f->isns[i]);
}

static int fill_ip_list(JNIEnv *env, jobject list, const ipaddr **as, const int *groups, int n, int max, int sns)
{
	int i, st;

	st = jx_call_void(env, list, "SetListSizeInfo", "(III)V", (jint)max, (jint)n, (jint)sns);
	for (i = 0; i < n && st == 0; i++) {
		jbyteArray b = jx_new_bytes(env, as[i]->b, 16);
		st = jx_call_void(env, list, "SetListEntry", "(III[B)V", (jint)groups[i], (jint)as[i]->ver,
				  (jint)as[i]->port, b);
		(*env)->DeleteLocalRef(env, b);
	}
	return st;
}

#define FN_BEGIN(mac) \
	sim_port *port = NULL; \
	iscsi_fn *f; \
	sim_lock(); \
	f = fn_of(env, mac, &port); \
	if (f == NULL) { \
		sim_unlock(); \
		return RM_ERROR; \
	}
#define FN_END(st) do { sim_unlock(); return (st); } while (0)

/* ---------------- TCP/IP configuration ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetIscsiNicConfig(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject cfg)
{
	int st = 0;
	jobject m;
	FN_BEGIN(mac);
	m = jx_new_mac(env, port->mac);
	st |= jx_set_obj(env, cfg, "MACAddress", "LMac;", m);
	st |= set_tcpip_field(env, cfg, "ipv4Address", &f->ip);
	st |= set_tcpip_field(env, cfg, "subnetMask", &f->mask);
	st |= set_tcpip_field(env, cfg, "ipv4DefaultGateway", &f->gw);
	st |= set_tcpip_field(env, cfg, "ipv6LinkLocalAddress", &f->ll6);
	st |= set_tcpip_field(env, cfg, "ipv6RoutableAddress1", &f->r6a);
	st |= set_tcpip_field(env, cfg, "ipv6RoutableAddress2", &f->r6b);
	st |= set_tcpip_field(env, cfg, "ipv6Gateway", &f->gw6);
	st |= jx_set_int(env, cfg, "MTU", f->mtu);
	st |= jx_set_int(env, cfg, "VLANID", f->vlan_id);
	st |= jx_set_byte(env, cfg, "portSpeed", port->link == LINK_UP ? 4 : 0);
	st |= jx_set_byte(env, cfg, "maxPortSpeed", 4);
	st |= jx_set_byte(env, cfg, "linkStatus", port->link == LINK_UP ? 1 : 0);
	st |= jx_set_byte(env, cfg, "priority", (jbyte)f->priority);
	st |= jx_set_bool(env, cfg, "DHCPEnabled", f->dhcp);
	st |= jx_set_bool(env, cfg, "ipv4Available", f->v4);
	st |= jx_set_bool(env, cfg, "ipv6Available", f->v6);
	st |= jx_set_bool(env, cfg, "ipv6AutoAssign", f->v6auto);
	st |= jx_set_byte(env, cfg, "activePort", (jbyte)port->phys_port);
	st |= jx_set_bool(env, cfg, "VLANEnabled", f->vlan_enabled);
	if (m)
		(*env)->DeleteLocalRef(env, m);
	FN_END(st ? ERR_JNI_ATTRIBUTE_NOT_FOUND : 0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetIscsiNicConfig(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject cfg)
{
	iscsi_fn old;
	ipaddr ip, mask, gw;
	int vlan_en, vlan, mtu, dhcp, i;
	FN_BEGIN(mac);
	get_tcpip_field(env, cfg, "ipv4Address", &ip);
	get_tcpip_field(env, cfg, "subnetMask", &mask);
	get_tcpip_field(env, cfg, "ipv4DefaultGateway", &gw);
	vlan_en = jx_get_bool(env, cfg, "VLANEnabled");
	vlan = jx_get_int(env, cfg, "VLANID");
	mtu = jx_get_int(env, cfg, "MTU");
	dhcp = jx_get_bool(env, cfg, "DHCPEnabled");
	/* the function refuses what it cannot run with */
	if ((vlan_en && (vlan < 1 || vlan > 4094)) || (mtu != 0 && (mtu < 576 || mtu > 9000)))
		FN_END(RM_ERROR);
	if (!dhcp && (ip_zero(&ip) || ip_zero(&mask)))
		FN_END(106);
	if (!dhcp && ip.b[0] >= 224)
		FN_END(RM_ERROR);
	/* the network's DHCP server does not serve tagged frames */
	if (dhcp && vlan_en)
		FN_END(121);
	old = *f;
	f->dhcp = dhcp;
	if (dhcp) {
		/* the lease: an address from the DHCP server of the function's network */
		int n = (int)(port - sim_hosts[port->host].ports);
		ip4(&f->ip, 192, 168, 10 + port->host, 100 + n, 0);
		ip4(&f->mask, 255, 255, 255, 0, 0);
		ip4(&f->gw, 192, 168, 10 + port->host, 1, 0);
	} else {
		f->ip = ip;
		f->mask = mask;
		f->gw = gw;
	}
	f->ip.ver = f->mask.ver = f->gw.ver = 0;
	f->ip.port = f->mask.port = f->gw.port = 0;
	get_tcpip_field(env, cfg, "ipv6LinkLocalAddress", &f->ll6);
	get_tcpip_field(env, cfg, "ipv6RoutableAddress1", &f->r6a);
	get_tcpip_field(env, cfg, "ipv6RoutableAddress2", &f->r6b);
	get_tcpip_field(env, cfg, "ipv6Gateway", &f->gw6);
	f->vlan_enabled = vlan_en;
	f->vlan_id = vlan;
	if (mtu)
		f->mtu = mtu;
	f->priority = jx_get_byte(env, cfg, "priority");
	f->v4 = jx_get_bool(env, cfg, "ipv4Available");
	f->v6 = jx_get_bool(env, cfg, "ipv6Available");
	f->v6auto = jx_get_bool(env, cfg, "ipv6AutoAssign");
	if (memcmp(&old, f, sizeof(old)) == 0)
		FN_END(4);
	for (i = 0; i < 4; i++) {
		port->ip[i] = f->ip.b[i];
		port->netmask[i] = f->mask.b[i];
		port->gateway[i] = f->gw.b[i];
	}
	port->mtu = f->mtu;
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiSetPortBootEnable(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject gint)
{
	int v = jx_gint_get(env, gint);
	FN_BEGIN(mac);
	if (v != 1 && v != 2)
		FN_END(RM_ERROR);
	f->port_boot = (v == 2);
	port->iscsi_boot = f->port_boot;
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetIscsiRoutingTable(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject list)
{
	int i, st = 0;
	FN_BEGIN(mac);
	for (i = 0; i < f->nroutes && st == 0; i++) {
		ipaddr d, m, g;
		jobject td, tm, tg, r;
		memset(&d, 0, sizeof(d)); memset(&m, 0, sizeof(m)); memset(&g, 0, sizeof(g));
		memcpy(d.b, f->routes[i].dest, 16);
		memcpy(m.b, f->routes[i].mask, 16);
		memcpy(g.b, f->routes[i].gw, 16);
		td = new_tcpip(env, &d); tm = new_tcpip(env, &m); tg = new_tcpip(env, &g);
		r = jx_new_objv(env, "RoutingInfo", "(LTcpIpInfo;LTcpIpInfo;LTcpIpInfo;I)V", td, tm, tg, (jint)f->routes[i].ver);
		st = r ? jx_list_add(env, list, r) : ERR_JNI_OBJECT_ALLOC;
		(*env)->DeleteLocalRef(env, td); (*env)->DeleteLocalRef(env, tm); (*env)->DeleteLocalRef(env, tg);
		if (r)
			(*env)->DeleteLocalRef(env, r);
	}
	FN_END(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniAddOrDeleteRoute(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject ri, jint op)
{
	ipaddr d, m, g;
	route r;
	int i;
	FN_BEGIN(mac);
	get_tcpip_field(env, ri, "destination", &d);
	get_tcpip_field(env, ri, "subnetMask", &m);
	get_tcpip_field(env, ri, "gateway", &g);
	memset(&r, 0, sizeof(r));
	memcpy(r.dest, d.b, 16);
	memcpy(r.mask, m.b, 16);
	memcpy(r.gw, g.b, 16);
	r.ver = jx_get_int(env, ri, "ipVersion");
	for (i = 0; i < f->nroutes; i++)
		if (memcmp(f->routes[i].dest, r.dest, 16) == 0 && memcmp(f->routes[i].mask, r.mask, 16) == 0 &&
		    memcmp(f->routes[i].gw, r.gw, 16) == 0)
			break;
	if (op == 1) {
		if (i < f->nroutes)
			FN_END(RM_DUPLICATE_ENTRY);
		/* the gateway must be on the function's own subnet */
		if (r.ver == 0 && (g.b[0] == 0 || !in_subnet(f, g.b)))
			FN_END(RM_ERROR);
		if (f->nroutes == MAX_ROUTES)
			FN_END(RM_ERROR);
		f->routes[f->nroutes++] = r;
		FN_END(0);
	}
	if (op == 2) {
		if (i == f->nroutes)
			FN_END(RM_ERROR);
		for (; i < f->nroutes - 1; i++)
			f->routes[i] = f->routes[i + 1];
		f->nroutes--;
		FN_END(0);
	}
	FN_END(RM_NOT_SUPPORTED);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetIscsiArpTable(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject list)
{
	int i, st = 0;
	FN_BEGIN(mac);
	for (i = 0; i < f->narps && st == 0; i++) {
		ipaddr a;
		jobject t, m, o;
		memset(&a, 0, sizeof(a));
		memcpy(a.b, f->arps[i].ip, 16);
		t = new_tcpip(env, &a);
		m = jx_new_mac(env, f->arps[i].mac);
		o = jx_new_objv(env, "ArpInfo", "(LTcpIpInfo;LMac;)V", t, m);
		st = o ? jx_list_add(env, list, o) : ERR_JNI_OBJECT_ALLOC;
		(*env)->DeleteLocalRef(env, t);
		(*env)->DeleteLocalRef(env, m);
		if (o)
			(*env)->DeleteLocalRef(env, o);
	}
	FN_END(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniAddOrDeleteArp(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject ai, jint op)
{
	ipaddr a;
	arp e;
	jobject m;
	int i;
	static const unsigned char zero[6];
	FN_BEGIN(mac);
	get_tcpip_field(env, ai, "ipAddress", &a);
	memset(&e, 0, sizeof(e));
	memcpy(e.ip, a.b, 16);
	m = jx_get_obj(env, ai, "mac", "LMac;");
	jx_bytes8(env, m, e.mac);
	if (m)
		(*env)->DeleteLocalRef(env, m);
	for (i = 0; i < f->narps; i++)
		if (memcmp(f->arps[i].ip, e.ip, 16) == 0)
			break;
	if (op == 1) {
		if (i < f->narps)
			FN_END(RM_DUPLICATE_ENTRY);
		if (a.b[0] == 0 || memcmp(e.mac, zero, 6) == 0 || (e.mac[0] & 1) || f->narps == MAX_ARPS)
			FN_END(RM_ERROR);
		f->arps[f->narps++] = e;
		FN_END(0);
	}
	if (op == 2) {
		if (i == f->narps)
			FN_END(RM_ERROR);
		for (; i < f->narps - 1; i++)
			f->arps[i] = f->arps[i + 1];
		f->narps--;
		FN_END(0);
	}
	FN_END(RM_NOT_SUPPORTED);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiPingIpAddress(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject ent)
{
	ipaddr a;
	jobject t;
	int ok;
	FN_BEGIN(mac);
	t = jx_get_obj(env, ent, "tcpIpInfo", "LTcpIpInfo;");
	get_tcpip(env, t, &a);
	if (t)
		(*env)->DeleteLocalRef(env, t);
	ok = port->link == LINK_UP && reachable(f, &a);
	/* a positive count of answered echoes, 0 when none came back */
	FN_END(ok ? 1 : 0);
}

/* ---------------- initiator ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetInitiatorProperties(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject props)
{
	int st = 0;
	FN_BEGIN(mac);
	st |= jx_set_str(env, props, "initiatorScsiName", port->iscsi_name);
	st |= jx_set_str(env, props, "initiatorAlias", f->alias);
	st |= jx_set_str(env, props, "defaultScsiName", f->default_name);
	st |= put_login_opts(env, props, &f->lo);
	FN_END(st ? ERR_JNI_ATTRIBUTE_NOT_FOUND : 0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiSetInitiatorProperties(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject props)
{
	char name[NAME_LEN + 32], alias[96];
	login_opts lo;
	int i;
	FN_BEGIN(mac);
	get_jstr_call(env, props, "getInitiatorScsiName", name, sizeof(name));
	get_jstr_call(env, props, "getInitiatorAlias", alias, sizeof(alias));
	get_login_opts(env, props, &lo);
	/* an iSCSI name is "iqn.", "eui." or "naa." followed by more, without blanks, at most 223 characters */
	if (strlen(name) < 5 || strlen(name) >= NAME_LEN ||
	    (strncmp(name, "iqn.", 4) != 0 && strncmp(name, "eui.", 4) != 0 && strncmp(name, "naa.", 4) != 0))
		FN_END(RM_ERROR);
	for (i = 0; name[i]; i++)
		if (name[i] == ' ')
			FN_END(RM_ERROR);
	if (strlen(alias) >= sizeof(f->alias) || lo.auth < 0 || lo.auth > 2)
		FN_END(RM_ERROR);
	/* the names apply to every iSCSI function of the adapter */
	for (i = 0; i < sim_hosts[port->host].nports; i++) {
		sim_port *o = &sim_hosts[port->host].ports[i];
		if (o->adapter == port->adapter && (o->special_features & HISF_ISCSI)) {
			strcpy(o->iscsi_name, name);
			strcpy(o->iscsi_alias, alias);
			strcpy(fns[sim_port_slot(o)].alias, alias);
		}
	}
	f->lo = lo;
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetInitiatorDefaultLoginOptions(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject o)
{
	int st;
	FN_BEGIN(mac);
	st = jx_call_void(env, o, "SetIscsiInitiatorDefaultLoginOptions", "(IIIIIIIIIIZZII)V",
			  (jint)1, (jint)1, (jint)65536, (jint)262144, (jint)8192, (jint)2, (jint)20, (jint)0,
			  (jint)1, (jint)1, (jboolean)f->lo.r2t, (jboolean)f->lo.immediate, (jint)f->lo.hdigest,
			  (jint)f->lo.ddigest);
	FN_END(st);
}

/* ---------------- iSNS ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetSnsList(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject list)
{
	const ipaddr *as[MAX_ISNS];
	int groups[MAX_ISNS], i, n = 0, st;
	FN_BEGIN(mac);
	for (i = 0; i < MAX_ISNS; i++)
		if (f->isns[i].used) {
			groups[n] = 0;
			as[n++] = &f->isns[i].a;
		}
	st = fill_ip_list(env, list, as, groups, n, MAX_ISNS, f->sns_enabled);
	FN_END(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetSnsState(JNIEnv *env, jobject self, jobject proxy, jobject mac)
{
	FN_BEGIN(mac);
	FN_END(f->sns_enabled);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiSetSnsState(JNIEnv *env, jobject self, jobject proxy, jobject mac, jint state)
{
	FN_BEGIN(mac);
	if (state != 0 && state != 1)
		FN_END(RM_ERROR);
	f->sns_enabled = state;
	if (state)
		rediscover(f);
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiAddSns(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject ent)
{
	ipaddr a;
	jobject t;
	int i, free_i = -1;
	FN_BEGIN(mac);
	t = jx_get_obj(env, ent, "tcpIpInfo", "LTcpIpInfo;");
	get_tcpip(env, t, &a);
	if (t)
		(*env)->DeleteLocalRef(env, t);
	if (ip_zero(&a) || a.port <= 0 || a.port > 65535)
		FN_END(RM_ERROR);
	for (i = 0; i < MAX_ISNS; i++) {
		if (f->isns[i].used && ip_same(&f->isns[i].a, &a))
			FN_END(RM_DUPLICATE_ENTRY);
		if (!f->isns[i].used && free_i < 0)
			free_i = i;
	}
	if (free_i < 0)
		FN_END(RM_ERROR);
	f->isns[free_i].used = 1;
	f->isns[free_i].a = a;
	discover_isns(f, &f->isns[free_i]);
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiRemoveSns(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject ent)
{
	ipaddr a;
	jobject t;
	int i;
	FN_BEGIN(mac);
	t = jx_get_obj(env, ent, "tcpIpInfo", "LTcpIpInfo;");
	get_tcpip(env, t, &a);
	if (t)
		(*env)->DeleteLocalRef(env, t);
	for (i = 0; i < MAX_ISNS; i++)
		if (f->isns[i].used && ip_same(&f->isns[i].a, &a)) {
			f->isns[i].used = 0;
			forget_targets(f, &a, 2);
			FN_END(0);
		}
	FN_END(RM_ERROR);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiDiscoveriSNSServersViaDHCP(JNIEnv *env, jobject self, jobject proxy, jobject mac)
{
	ipaddr a;
	int i, free_i = -1;
	FN_BEGIN(mac);
	/* the DHCP server of the function's network names its iSNS server (option 83) */
	if (port->link != LINK_UP || ip_zero(&f->ip))
		FN_END(RM_ERROR);
	ip4(&a, f->ip.b[0] & f->mask.b[0], f->ip.b[1] & f->mask.b[1], f->ip.b[2] & f->mask.b[2], 250, 3205);
	for (i = 0; i < MAX_ISNS; i++) {
		if (f->isns[i].used && ip_same(&f->isns[i].a, &a))
			FN_END(0);
		if (!f->isns[i].used && free_i < 0)
			free_i = i;
	}
	if (free_i < 0)
		FN_END(RM_ERROR);
	f->isns[free_i].used = 1;
	f->isns[free_i].a = a;
	discover_isns(f, &f->isns[free_i]);
	FN_END(0);
}

/* ---------------- send-target portals and targets ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetSendTargetPortalList(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject list)
{
	const ipaddr *as[MAX_PORTALS];
	int groups[MAX_PORTALS], i, n = 0, st;
	FN_BEGIN(mac);
	for (i = 0; i < MAX_PORTALS; i++)
		if (f->portals[i].used) {
			groups[n] = f->portals[i].group;
			as[n++] = &f->portals[i].a;
		}
	st = fill_ip_list(env, list, as, groups, n, MAX_PORTALS, f->sns_enabled);
	FN_END(st);
}

static int find_portal(iscsi_fn *f, const ipaddr *a)
{
	int i;
	for (i = 0; i < MAX_PORTALS; i++)
		if (f->portals[i].used && ip_same(&f->portals[i].a, a))
			return i;
	return -1;
}

static void entity_addr(JNIEnv *env, jobject ent, ipaddr *a)
{
	jobject t = jx_get_obj(env, ent, "tcpIpInfo", "LTcpIpInfo;");
	get_tcpip(env, t, a);
	if (t)
		(*env)->DeleteLocalRef(env, t);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiAddSendTargetPortal(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject ent, jobject props)
{
	ipaddr a;
	int i;
	FN_BEGIN(mac);
	entity_addr(env, ent, &a);
	if (ip_zero(&a) || a.port <= 0 || a.port > 65535)
		FN_END(RM_ERROR);
	if (find_portal(f, &a) >= 0)
		FN_END(RM_DUPLICATE_ENTRY);
	for (i = 0; i < MAX_PORTALS; i++)
		if (!f->portals[i].used)
			break;
	if (i == MAX_PORTALS)
		FN_END(RM_ERROR);
	memset(&f->portals[i], 0, sizeof(portal));
	f->portals[i].used = 1;
	f->portals[i].a = a;
	f->portals[i].group = jx_get_int(env, ent, "groupTag");
	f->portals[i].persist = jx_get_int(env, props, "persist");
	if (jx_get_int(env, props, "userSpecifiedLoginOptions"))
		get_login_opts(env, props, &f->portals[i].lo);
	else
		f->portals[i].lo = f->lo;
	FN_END(discover_portal(f, &f->portals[i]));
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiRemoveSendTargetPortal(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject ent)
{
	ipaddr a;
	int i;
	FN_BEGIN(mac);
	entity_addr(env, ent, &a);
	i = find_portal(f, &a);
	if (i < 0)
		FN_END(RM_ERROR);
	f->portals[i].used = 0;
	forget_targets(f, &a, 1);
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetSendTargetPortalProperties(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject ent, jobject props)
{
	ipaddr a;
	int i, st;
	FN_BEGIN(mac);
	entity_addr(env, ent, &a);
	i = find_portal(f, &a);
	if (i < 0)
		FN_END(RM_ERROR);
	st = jx_set_int(env, props, "persist", f->portals[i].persist);
	st |= put_login_opts(env, props, &f->portals[i].lo);
	FN_END(st ? ERR_JNI_ATTRIBUTE_NOT_FOUND : 0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiSetSendTargetPortalProperties(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject ent, jobject props)
{
	ipaddr a;
	int i;
	FN_BEGIN(mac);
	entity_addr(env, ent, &a);
	i = find_portal(f, &a);
	if (i < 0)
		FN_END(RM_ERROR);
	f->portals[i].persist = jx_get_int(env, props, "persist");
	get_login_opts(env, props, &f->portals[i].lo);
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetTargetList(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject list)
{
	int i, n = 0, st;
	FN_BEGIN(mac);
	if (jx_get_int(env, list, "refreshTargets") == 1)
		rediscover(f);
	for (i = 0; i < MAX_TARGETS; i++)
		if (f->targets[i].used)
			n++;
	st = jx_call_void(env, list, "SetListSizeInfo", "(II)V", (jint)MAX_TARGETS, (jint)n);
	for (i = 0; i < MAX_TARGETS && st == 0; i++) {
		target *t = &f->targets[i];
		int s;
		jstring jn, ja;
		if (!t->used)
			continue;
		s = target_sessions(f, i);
		jn = jx_jstr(env, t->name);
		ja = jx_jstr(env, t->alias);
		st = jx_call_void(env, list, "SetListEntry", "(Ljava/lang/String;Ljava/lang/String;BBB)V",
				  jn, ja, (jbyte)(s > 0), (jbyte)s, (jbyte)0);
		(*env)->DeleteLocalRef(env, jn);
		(*env)->DeleteLocalRef(env, ja);
	}
	FN_END(st);
}

static void entry_name(JNIEnv *env, jobject o, char *buf)
{
	jx_get_str(env, o, "name", buf, NAME_LEN);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiAddTarget(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject entry, jobject info)
{
	char name[NAME_LEN], alias[64];
	ipaddr a;
	jobject ent;
	int i;
	FN_BEGIN(mac);
	entry_name(env, entry, name);
	if (name[0] == 0)
		entry_name(env, info, name);
	jx_get_str(env, info, "alias", alias, sizeof(alias));
	ent = jx_get_obj(env, info, "iscsiIpEntity", "LIscsiIpEntity;");
	entity_addr(env, ent, &a);
	if (ent)
		(*env)->DeleteLocalRef(env, ent);
	if (strlen(name) < 5 || (strncmp(name, "iqn.", 4) != 0 && strncmp(name, "eui.", 4) != 0) || ip_zero(&a))
		FN_END(RM_ERROR);
	if (find_target(f, name) >= 0)
		FN_END(RM_DUPLICATE_ENTRY);
	i = add_target(f, name, alias, &a, 0, 1);
	if (i < 0)
		FN_END(RM_ERROR);
	f->targets[i].auto_login = jx_get_byte(env, info, "autoLogin");
	f->targets[i].boot = jx_get_byte(env, info, "enableBoot");
	if (jx_get_int(env, info, "userSpecifiedLoginOptions")) {
		get_login_opts(env, info, &f->targets[i].lo);
		f->targets[i].have_lo = 1;
	}
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiRemoveTarget(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject entry)
{
	char name[NAME_LEN];
	int i;
	FN_BEGIN(mac);
	entry_name(env, entry, name);
	i = find_target(f, name);
	if (i < 0)
		FN_END(RM_ERROR);
	if (target_sessions(f, i) > 0)
		FN_END(RM_ERROR);
	f->targets[i].used = 0;
	FN_END(0);
}

static int put_target_info(JNIEnv *env, jobject info, jobject proxy, iscsi_fn *f, sim_port *port, int i)
{
	target *t = &f->targets[i];
	int s = target_sessions(f, i), st;
	jstring jn = jx_jstr(env, t->name), ja = jx_jstr(env, t->alias);
	jobject m = jx_new_mac(env, port->mac);
	unsigned char pb[8];
	jobject px;

	jx_bytes8(env, proxy, pb);
	px = jx_new_wwn(env, pb);
	st = jx_call_void(env, info, "SetIscsiTargetInfo", "(LWwn;Ljava/lang/String;Ljava/lang/String;ZZLMac;)V",
			  px, jn, ja, (jboolean)(s > 0), (jboolean)(s > 0), m);
	if (st == 0)
		st = jx_call_void(env, info, "SetIscsiTargetEto", "(ZIII)V", (jboolean)1, (jint)t->eto, (jint)0, (jint)3600);
	jx_set_byte(env, info, "autoLogin", (jbyte)t->auto_login);
	jx_set_byte(env, info, "enableBoot", (jbyte)t->boot);
	(*env)->DeleteLocalRef(env, jn);
	(*env)->DeleteLocalRef(env, ja);
	(*env)->DeleteLocalRef(env, m);
	(*env)->DeleteLocalRef(env, px);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetTargetProperties(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject entry, jobject info)
{
	char name[NAME_LEN];
	int i;
	FN_BEGIN(mac);
	entry_name(env, entry, name);
	i = find_target(f, name);
	if (i < 0)
		FN_END(RM_ERROR);
	FN_END(put_target_info(env, info, proxy, f, port, i));
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiSetTargetProperties(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject info)
{
	char name[NAME_LEN];
	int i, eto;
	FN_BEGIN(mac);
	entry_name(env, info, name);
	i = find_target(f, name);
	if (i < 0)
		FN_END(RM_ERROR);
	eto = jx_get_int(env, info, "Eto");
	if (eto < 0 || eto > 3600)
		FN_END(RM_ERROR);
	f->targets[i].eto = eto;
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiSetTargetPortalProperties(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject entry, jobject ent)
{
	char name[NAME_LEN];
	ipaddr a;
	int i;
	FN_BEGIN(mac);
	entry_name(env, entry, name);
	entity_addr(env, ent, &a);
	i = find_target(f, name);
	if (i < 0 || ip_zero(&a))
		FN_END(RM_ERROR);
	f->targets[i].a = a;
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetTargetPortalList(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject info, jobject list)
{
	char name[NAME_LEN];
	const ipaddr *as[1];
	int groups[1] = { 1 }, i, st;
	FN_BEGIN(mac);
	entry_name(env, info, name);
	i = find_target(f, name);
	if (i < 0)
		FN_END(RM_ERROR);
	as[0] = &f->targets[i].a;
	st = fill_ip_list(env, list, as, groups, 1, 4, f->sns_enabled);
	jx_set_int(env, info, "numberOfPortals", 1);
	FN_END(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetTargetLoginAuthProperties(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject entry, jobject info)
{
	char name[NAME_LEN];
	int i;
	FN_BEGIN(mac);
	entry_name(env, entry, name);
	i = find_target(f, name);
	if (i < 0)
		FN_END(RM_ERROR);
	jx_set_int(env, info, "userSpecifiedLoginOptions", f->targets[i].have_lo);
	FN_END(put_login_opts(env, info, f->targets[i].have_lo ? &f->targets[i].lo : &f->lo));
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiSetTargetLoginAuthProperties(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject info)
{
	char name[NAME_LEN];
	int i;
	FN_BEGIN(mac);
	entry_name(env, info, name);
	i = find_target(f, name);
	if (i < 0)
		FN_END(RM_ERROR);
	get_login_opts(env, info, &f->targets[i].lo);
	f->targets[i].have_lo = 1;
	FN_END(0);
}

/* ---------------- login, sessions ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiTargetLogin(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject entry, jobject info)
{
	char name[NAME_LEN], buf[64];
	login_opts lo;
	session *s;
	int i, k;
	FN_BEGIN(mac);
	entry_name(env, entry, name);
	i = find_target(f, name);
	if (i < 0)
		FN_END(RM_ERROR);
	if (target_sessions(f, i) > 0)
		FN_END(RM_EXISTING_SESSION);
	if (jx_get_int(env, info, "userSpecifiedLoginOptions"))
		get_login_opts(env, info, &lo);
	else
		lo = f->targets[i].have_lo ? f->targets[i].lo : f->lo;
	if (port->link != LINK_UP || !reachable(f, &f->targets[i].a)) {
		f->login_other_fail++;
		snprintf(f->last_fail_type, sizeof(f->last_fail_type), "Connection timeout");
		goto failed;
	}
	/* CHAP: the simulated arrays take secrets of 12 to 16 characters; mutual CHAP needs both */
	if ((lo.auth >= 1 && (strlen(lo.tsecret) < 12 || strlen(lo.tsecret) > 16 || lo.tname[0] == 0)) ||
	    (lo.auth == 2 && (strlen(lo.isecret) < 12 || strlen(lo.isecret) > 16 || strcmp(lo.isecret, lo.tsecret) == 0))) {
		f->login_auth_fail++;
		snprintf(f->last_fail_type, sizeof(f->last_fail_type), "Authentication failure");
		snprintf(f->last_fail_name, sizeof(f->last_fail_name), "%s", name);
		ip_text(&f->targets[i].a, f->last_fail_addr);
		f->last_fail_time = time(NULL);
		FN_END(RM_AUTHENTICATE_FAILED);
	}
	for (k = 0; k < MAX_SESSIONS; k++)
		if (!f->sessions[k].used)
			break;
	if (k == MAX_SESSIONS)
		FN_END(RM_ERROR);
	s = &f->sessions[k];
	memset(s, 0, sizeof(*s));
	s->used = 1;
	s->target = i;
	s->tsih = f->next_tsih++;
	s->isidq = 0x10 + k;
	s->isid = 0x400001370000LL + s->isidq;
	s->dest = f->targets[i].a;
	s->src_port = 49152 + s->tsih % 1000;
	s->persistent = f->targets[i].auto_login;
	s->boot = f->targets[i].boot;
	s->lo = lo;
	s->start = time(NULL);
	f->login_ok++;
	FN_END(0);
failed:
	snprintf(f->last_fail_name, sizeof(f->last_fail_name), "%s", name);
	snprintf(f->last_fail_addr, sizeof(f->last_fail_addr), "%s", ip_text(&f->targets[i].a, buf));
	f->last_fail_time = time(NULL);
	FN_END(RM_ERROR);
}

static session *find_session(iscsi_fn *f, int type, int id)
{
	int k;
	for (k = 0; k < MAX_SESSIONS; k++) {
		session *s = &f->sessions[k];
		if (s->used && ((type == 0 && s->tsih == id) || (type != 0 && s->isidq == id)))
			return s;
	}
	return NULL;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetSessionList(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject list)
{
	char name[NAME_LEN];
	int i, k, n = 0, st;
	FN_BEGIN(mac);
	jx_get_str(env, list, "targetName", name, sizeof(name));
	i = find_target(f, name);
	if (i < 0)
		FN_END(RM_ERROR);
	n = target_sessions(f, i);
	st = jx_call_void(env, list, "SetListSizeInfo", "(II)V", (jint)MAX_SESSIONS, (jint)n);
	for (k = 0; k < MAX_SESSIONS && st == 0; k++) {
		session *s = &f->sessions[k];
		jbyteArray b;
		if (!s->used || s->target != i)
			continue;
		b = jx_new_bytes(env, s->dest.b, 16);
		st = jx_call_void(env, list, "SetListEntry", "(IIII[B)V", (jint)s->tsih, (jint)0, (jint)s->dest.ver,
				  (jint)s->dest.port, b);
		(*env)->DeleteLocalRef(env, b);
	}
	FN_END(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetSessionInfo(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject entry, jobject info)
{
	session *s;
	target *t;
	jstring jname, jalias;
	jbyteArray src, dst, red;
	int st, secs;
	FN_BEGIN(mac);
	s = find_session(f, jx_get_int(env, entry, "sessionIdType"),
			 jx_get_int(env, entry, jx_get_int(env, entry, "sessionIdType") == 0 ? "tsih" : "sessionIdQualifier"));
	if (s == NULL)
		FN_END(RM_ERROR);
	t = &f->targets[s->target];
	secs = (int)(time(NULL) - s->start);
	jname = jx_jstr(env, port->iscsi_name);
	st = jx_call_void(env, info, "SetIscsiSessionInfo", "(JIIIIILjava/lang/String;)V", (jlong)s->isid,
			  (jint)s->isidq, (jint)0, (jint)s->tsih, (jint)s->boot, (jint)s->persistent, jname);
	(*env)->DeleteLocalRef(env, jname);
	if (st == 0)
		st = jx_call_void(env, info, "SetIscsiSessionNegotiatedLoginOptions", "(IIIIIIIIIII)V",
				  (jint)1, (jint)1, (jint)65536, (jint)262144, (jint)s->lo.r2t, (jint)s->lo.immediate,
				  (jint)2, (jint)20, (jint)1, (jint)0, (jint)1);
	jalias = jx_jstr(env, t->alias);
	if (st == 0)
		st = jx_call_void(env, info, "SetIscsiSessionStatistics", "(Ljava/lang/String;IIIIIII)V", jalias,
				  (jint)(12 + secs * 40), (jint)(12 + secs * 40), (jint)(secs / 60), (jint)(secs / 45),
				  (jint)0, (jint)0, (jint)0);
	(*env)->DeleteLocalRef(env, jalias);
	{
		ipaddr me = f->ip;
		me.port = s->src_port;
		dst = jx_new_bytes(env, s->dest.b, 16);
		src = jx_new_bytes(env, me.b, 16);
		red = jx_new_bytes(env, (const unsigned char *)"\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0", 16);
		if (st == 0) {
			jobject ci = jx_get_obj(env, info, "iscsiConnectionInfo", "LIscsiConnectionInfo;");
			st = jx_call_void(env, ci, "SetConnectionTcpIpInfo", "(II[BII[BII[B)V",
					  (jint)s->dest.ver, (jint)s->dest.port, dst, (jint)me.ver, (jint)me.port, src,
					  (jint)0, (jint)0, red);
			if (st == 0)
				st = jx_call_void(env, ci, "SetIscsiConnNegotiatedLoginOptions", "(IIIIIII)V",
						  (jint)s->lo.auth, (jint)8192, (jint)(f->mtu - 40), (jint)s->lo.hdigest,
						  (jint)s->lo.ddigest, (jint)0, (jint)1);
			if (ci)
				(*env)->DeleteLocalRef(env, ci);
		}
		(*env)->DeleteLocalRef(env, dst);
		(*env)->DeleteLocalRef(env, src);
		(*env)->DeleteLocalRef(env, red);
	}
	FN_END(st);
}

/* the session named by an IscsiSessionInfo: by TSIH, or by ISID qualifier and destination */
static session *info_session(JNIEnv *env, iscsi_fn *f, jobject info)
{
	int type = jx_get_int(env, info, "sessionIdType");
	session *s = find_session(f, type, jx_get_int(env, info, type == 0 ? "SessionTSIH" : "ISIDQualifier"));
	ipaddr a;

	if (s != NULL && type != 0) {
		get_tcpip_field(env, info, "tcpIpInfo", &a);
		if (memcmp(a.b, s->dest.b, ip_len(&s->dest)) != 0 || a.port != s->dest.port)
			return NULL;
	}
	return s;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiTargetLogout(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject info)
{
	session *s;
	FN_BEGIN(mac);
	s = info_session(env, f, info);
	if (s == NULL)
		FN_END(RM_ERROR);
	if (s->boot)
		FN_END(RM_BOOT_SESSION);
	s->used = 0;
	f->logouts++;
	FN_END(0);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiSetSessionBootState(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject info, jobject gint)
{
	session *s;
	int v = jx_gint_get(env, gint);
	FN_BEGIN(mac);
	s = info_session(env, f, info);
	if (s == NULL || (v != 1 && v != 2))
		FN_END(RM_ERROR);
	s->boot = (v == 2);
	f->targets[s->target].boot = s->boot;
	FN_END(0);
}

/* ---------------- LUNs, attributes, statistics ---------------- */

static int fill_lun(JNIEnv *env, jobject lun, iscsi_fn *f, int t, int l)
{
	char serial[32], cap[32], name[32];
	jstring a, b, c, d, e, g;
	int st;

	snprintf(serial, sizeof(serial), "NWI%02d%02d%04d", t, l, 3000 + t * 10 + l);
	snprintf(cap, sizeof(cap), "%d MB", (l + 1) * 10240);
	snprintf(name, sizeof(name), "LUN %d", l);
	a = jx_jstr(env, serial); b = jx_jstr(env, "512"); c = jx_jstr(env, cap);
	d = jx_jstr(env, "iSCSI Volume"); e = jx_jstr(env, "NORTHWND"); g = jx_jstr(env, name);
	st = jx_call_void(env, lun, "SetIscsiLunInfo", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
			  a, b, c, d, e, g);
	if (st == 0)
		st = jx_call_void(env, lun, "SetIscsiLunInfo", "(II)V", (jint)l, (jint)2);
	if (st == 0)
		st = jx_set_str(env, lun, "targetName", f->targets[t].name);
	(*env)->DeleteLocalRef(env, a); (*env)->DeleteLocalRef(env, b); (*env)->DeleteLocalRef(env, c);
	(*env)->DeleteLocalRef(env, d); (*env)->DeleteLocalRef(env, e); (*env)->DeleteLocalRef(env, g);
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetIscsiLunList(JNIEnv *env, jobject self, jobject proxy, jobject mac, jstring tname, jobject list)
{
	char name[NAME_LEN];
	int t, l, st = 0;
	FN_BEGIN(mac);
	jx_cstr(env, tname, name, sizeof(name));
	t = find_target(f, name);
	if (t < 0)
		FN_END(RM_ERROR);
	/* LUNs are reported while a session is open */
	if (target_sessions(f, t) == 0)
		FN_END(0);
	for (l = 0; l < f->targets[t].nluns && st == 0; l++) {
		jobject lun = jx_new(env, "IscsiLunInfo");
		st = lun ? fill_lun(env, lun, f, t, l) : ERR_JNI_OBJECT_ALLOC;
		if (st == 0)
			st = jx_list_add(env, list, lun);
		if (lun)
			(*env)->DeleteLocalRef(env, lun);
	}
	FN_END(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetIscsiLunAttributes(JNIEnv *env, jobject self, jobject proxy, jobject mac, jstring tname, jobject lun)
{
	char name[NAME_LEN];
	int t, l;
	FN_BEGIN(mac);
	jx_cstr(env, tname, name, sizeof(name));
	t = find_target(f, name);
	l = jx_get_int(env, lun, "lunNumber");
	if (t < 0 || l < 0 || l >= f->targets[t].nluns || target_sessions(f, t) == 0)
		FN_END(RM_ERROR);
	FN_END(fill_lun(env, lun, f, t, l));
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetIscsiHbaAttributes(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject attr)
{
	sim_adapter *a;
	jstring s1, s2, s3, s4, s5, s6, s7, s8;
	int st;
	FN_BEGIN(mac);
	a = sim_adapter_of(port);
	s1 = jx_jstr(env, a->serial); s2 = jx_jstr(env, a->fw_version); s3 = jx_jstr(env, a->flash_fw);
	s4 = jx_jstr(env, a->boot_version); s5 = jx_jstr(env, a->boot_version); s6 = jx_jstr(env, a->model);
	s7 = jx_jstr(env, "nwiscsi"); s8 = jx_jstr(env, a->driver_version);
	st = jx_call_void(env, attr, "SetIscsiHbaAttributes",
			  "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;IIIIII)V",
			  s1, s2, s3, (jint)0, s4, s5, s6, s7, s8, (jint)a->device_id, (jint)a->device_id,
			  (jint)0x1F4E, (jint)0x1F4E, (jint)1, (jint)a->bios_state);
	(*env)->DeleteLocalRef(env, s1); (*env)->DeleteLocalRef(env, s2); (*env)->DeleteLocalRef(env, s3);
	(*env)->DeleteLocalRef(env, s4); (*env)->DeleteLocalRef(env, s5); (*env)->DeleteLocalRef(env, s6);
	(*env)->DeleteLocalRef(env, s7); (*env)->DeleteLocalRef(env, s8);
	FN_END(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetIscsiPortAttributes(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject attr)
{
	jobject m;
	int st;
	FN_BEGIN(mac);
	m = jx_new_mac(env, port->mac);
	st = jx_call_void(env, attr, "SetIscsiPortAttributes", "(LMac;IIIIBBBBI)V", m, (jint)(f->mtu + 18),
			  (jint)f->mtu, (jint)0, (jint)0, (jbyte)4, (jbyte)(port->link == LINK_UP ? 4 : 0),
			  (jbyte)(port->link == LINK_UP ? 1 : 0), (jbyte)(port->phys_link == LINK_UP ? 1 : 0), (jint)16);
	(*env)->DeleteLocalRef(env, m);
	FN_END(st);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniIscsiGetPortStatistics(JNIEnv *env, jobject self, jobject proxy, jobject mac, jobject stats)
{
	int i, np = 0, ns = 0, st;
	jstring a, b, c, d, e;
	FN_BEGIN(mac);
	for (i = 0; i < MAX_PORTALS; i++)
		np += f->portals[i].used;
	for (i = 0; i < MAX_SESSIONS; i++)
		ns += f->sessions[i].used;
	a = jx_jstr(env, f->last_fail_type); b = jx_jstr(env, f->last_fail_type);
	c = jx_jstr(env, f->last_fail_addr); d = jx_jstr(env, f->last_fail_name); e = jx_jstr(env, f->last_fail_name);
	st = jx_call_void(env, stats, "SetIscsiPortStatistics",
			  "(IIIIIIIIIIIIIIIIIIIIIILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
			  (jint)2, (jint)np, (jint)1, (jint)ns, (jint)(f->login_other_fail + f->login_auth_fail),
			  (jint)0, (jint)f->login_other_fail, (jint)0, (jint)(f->login_other_fail + f->login_auth_fail),
			  (jint)f->last_fail_time, (jint)f->login_ok, (jint)f->login_other_fail, (jint)0,
			  (jint)f->login_auth_fail, (jint)f->login_auth_fail, (jint)0, (jint)f->logouts,
			  (jint)f->logout_other, (jint)1, (jint)2, (jint)6, (jint)1, a, b, c, d, e);
	(*env)->DeleteLocalRef(env, a); (*env)->DeleteLocalRef(env, b); (*env)->DeleteLocalRef(env, c);
	(*env)->DeleteLocalRef(env, d); (*env)->DeleteLocalRef(env, e);
	FN_END(st);
}
