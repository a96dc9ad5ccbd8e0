/*
 * Stand-in for the adapter management library (librmapijni): FC-SP DH-CHAP
 * authentication configuration, secrets and state per port.
 */
#include <stdio.h>
#include <time.h>
#include "rmapijni.h"

#define AUTH_DOES_NOT_EXIST     70
#define AUTH_PASSWORD_COMPARE   71
#define AUTH_WWN_NOT_FOUND      72
#define AUTH_PASSWORD_INVALID   73
#define AUTH_INVALID_OPERATION  76
#define AUTH_SECRETS_SAME       84
#define AUTH_INIT_OK_FAILED     88
#define AUTH_NOT_FOUND          94
#define AUTH_LINK_DOWN          95

#define STATE_ACTIVE        3
#define STATE_FAILED        4
#define STATE_NOT_CONNECTED 5

typedef struct secret {
	int len, type;          /* type 3 = none */
	char value[260];
} secret;

typedef struct auth_cfg {
	int exists;
	unsigned char remote[8];
	int mode;               /* 1 disabled, 2 active, 3 passive */
	int timeout;
	int bidirectional;
	int reauth_interval;    /* 0 = no reauthentication */
	int hash_priority;      /* true: MD5 first */
	char dh_priority[16];
	secret local, remote_secret;
	int state, fail_reason, dh_group, hash;
	time_t since;
} auth_cfg;

static auth_cfg auth_cfgs[ALL_PORTS];

static void auth_defaults(auth_cfg *c)
{
	memset(c, 0, sizeof(*c));
	memset(c->remote, 0xFF, 8);
	c->mode = 1;
	c->timeout = 45;
	c->hash_priority = 1;
	snprintf(c->dh_priority, sizeof(c->dh_priority), "54321");
	c->local.type = 3;
	c->remote_secret.type = 3;
	c->state = STATE_NOT_CONNECTED;
}

static sim_port *auth_port(JNIEnv *env, jbyteArray port, auth_cfg **c)
{
	sim_port *p = sim_port_j(env, port);
	if (p == NULL || (p->special_features & (HISF_NIC | HISF_ISCSI)))
		return NULL;
	*c = &auth_cfgs[sim_port_slot(p)];
	if (!c[0]->exists && c[0]->mode == 0)
		auth_defaults(*c);
	return p;
}

static jobject entry_of(JNIEnv *env, jobject list, int index)
{
	if (index < 0 || index >= jx_list_size(env, list))
		return NULL;
	return jx_list_get(env, list, index);
}

static void put_entry(JNIEnv *env, jobject e, sim_port *p, auth_cfg *c, int status)
{
	jx_call_void(env, e, "setAuthenticateEntry", "(LWwn;LWwn;IIZIZLjava/lang/String;II)V",
		     jx_new_wwn(env, p->wwpn), jx_new_wwn(env, c->remote), c->timeout, c->mode,
		     (jboolean)c->bidirectional, c->reauth_interval != 0, (jboolean)c->hash_priority,
		     jx_jstr(env, c->dh_priority), c->reauth_interval, status);
}

/* the port's entry; a port without a configuration still reports the defaults (status 70) */
static int get_cfg(JNIEnv *env, jbyteArray port, jobject list)
{
	auth_cfg *c, d;
	sim_port *p = auth_port(env, port, &c);
	jobject e;

	e = jx_new(env, "AuthenticateEntry");
	if (e == NULL)
		return ERR_JNI_OBJECT_ALLOC;
	if (p == NULL || !c->exists) {
		auth_defaults(&d);
		if (p != NULL)
			put_entry(env, e, p, &d, AUTH_DOES_NOT_EXIST);
		jx_list_add(env, list, e);
		return p == NULL ? 86 : AUTH_DOES_NOT_EXIST;
	}
	put_entry(env, e, p, c, 0);
	jx_list_add(env, list, e);
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAuthenticationCfgV2(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port,
	jbyteArray local, jbyteArray remote, jobject list, jbyte search, jint index)
{
	int st;
	(void)thiz; (void)proxy; (void)local; (void)remote; (void)search; (void)index;
	sim_lock();
	st = get_cfg(env, port, list);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAuthenticationCfg(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port,
	jbyteArray remote, jboolean global, jobject list)
{
	int st;
	(void)thiz; (void)proxy; (void)remote; (void)global;
	sim_lock();
	st = get_cfg(env, port, list);
	sim_unlock();
	return st;
}

static int valid_dh(const char *s)
{
	int seen[10] = { 0 }, i;
	if (s[0] == 0)
		return 0;
	for (i = 0; s[i]; i++) {
		if (s[i] < '1' || s[i] > '5' || seen[s[i] - '0']++)
			return 0;
	}
	return 1;
}

/* keeps the new values n of a port's configuration c when they are valid */
static int store_cfg(auth_cfg *c, auth_cfg *n, int reauth)
{
	if (n->mode < 1 || n->mode > 3 || n->timeout < 20 || n->timeout > 999
	    || (reauth && (n->reauth_interval < 10 || n->reauth_interval > 3600)) || !valid_dh(n->dh_priority))
		return RM_ERROR;
	/* authentication cannot be switched on before the port has a local secret */
	if (n->mode != 1 && n->local.type == 3)
		return AUTH_INVALID_OPERATION;
	n->exists = 1;
	*c = *n;
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetAuthenticationCfgV2(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port, jobject list)
{
	auth_cfg *c, n;
	sim_port *p;
	jobject e, dh;
	int st, reauth;

	(void)thiz; (void)proxy;
	sim_lock();
	p = auth_port(env, port, &c);
	e = p ? entry_of(env, list, 0) : NULL;
	if (e == NULL) {
		sim_unlock();
		return p == NULL ? 86 : RM_ERROR;
	}
	n = *c;
	n.mode = jx_call_int(env, e, "getMode", "()I", &st);
	n.timeout = jx_call_int(env, e, "getTimeout", "()I", &st);
	n.bidirectional = jx_call_int(env, e, "getBidirectional", "()Z", &st) != 0;
	reauth = jx_call_int(env, e, "getReauthenticate", "()Z", &st) != 0;
	n.reauth_interval = reauth ? jx_call_int(env, e, "getReauthInterval", "()I", &st) : 0;
	n.hash_priority = jx_call_int(env, e, "getHashPriority", "()Z", &st) != 0;
	dh = jx_call_obj(env, e, "getDhPriority", "()Ljava/lang/String;", &st);
	jx_cstr(env, (jstring)dh, n.dh_priority, sizeof(n.dh_priority));
	jx_bytes8(env, jx_call_obj(env, e, "getRemoteEntity", "()LWwn;", &st), n.remote);
	if (n.mode == 1)
		n.state = STATE_NOT_CONNECTED;
	st = store_cfg(c, &n, reauth);
	sim_unlock();
	return st;
}

/* version 1: one set of values as arguments */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSetAuthenticationCfg(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port,
	jbyteArray remote, jint mode, jint bidirectional, jint hash, jint dhGroup, jint reauth, jint timeout, jstring dh,
	jboolean global, jint op, jint index, jbyteArray ip)
{
	auth_cfg *c, n;
	sim_port *p;
	int st;

	(void)thiz; (void)proxy; (void)dhGroup; (void)global; (void)op; (void)index; (void)ip;
	sim_lock();
	p = auth_port(env, port, &c);
	if (p == NULL) {
		sim_unlock();
		return 86;
	}
	n = *c;
	n.mode = mode;
	n.bidirectional = bidirectional != 0;
	n.hash_priority = hash != 0;
	n.reauth_interval = reauth;
	n.timeout = timeout;
	jx_cstr(env, dh, n.dh_priority, sizeof(n.dh_priority));
	if (remote != NULL)
		jx_bytes8(env, remote, n.remote);
	st = store_cfg(c, &n, reauth);
	sim_unlock();
	return st;
}

static void delete_port_cfg(auth_cfg *c)
{
	auth_defaults(c);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniDeleteAuthenticationCfgV2(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port, jobject list, jbyte search)
{
	auth_cfg *c;
	sim_port *p;

	(void)thiz; (void)proxy; (void)list; (void)search;
	sim_lock();
	p = auth_port(env, port, &c);
	if (p != NULL)
		delete_port_cfg(c);
	sim_unlock();
	return p == NULL ? 86 : RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniDeleteAuthenticationCfg(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port,
	jbyteArray remote, jint state, jint dir, jbyteArray log)
{
	auth_cfg *c;
	sim_port *p;
	int st = RM_OK;

	(void)thiz; (void)proxy; (void)remote; (void)state; (void)dir; (void)log;
	sim_lock();
	p = auth_port(env, port, &c);
	if (p == NULL)
		st = 86;
	else if (!c->exists)
		st = AUTH_NOT_FOUND;
	else
		delete_port_cfg(c);
	sim_unlock();
	return st;
}

/* every port of the adapter */
JNIEXPORT jint JNICALL Java_RmApiJni_JniDeleteAuthenticationCfgObj(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port)
{
	auth_cfg *c;
	sim_port *p;
	sim_host *h;
	int i, any = 0;

	(void)thiz; (void)proxy;
	sim_lock();
	p = auth_port(env, port, &c);
	if (p == NULL) {
		sim_unlock();
		return 86;
	}
	h = sim_host_of(p);
	for (i = 0; i < h->nports; i++)
		if (h->ports[i].adapter == p->adapter) {
			auth_cfg *q = &auth_cfgs[sim_port_slot(&h->ports[i])];
			any |= q->exists || q->local.type != 3;
			delete_port_cfg(q);
		}
	sim_unlock();
	return any ? RM_OK : AUTH_NOT_FOUND;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniInitiateAuthentication(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port, jbyteArray remote)
{
	auth_cfg *c;
	sim_port *p;
	unsigned char r[8];
	int st = RM_OK;

	(void)thiz; (void)proxy;
	sim_lock();
	p = auth_port(env, port, &c);
	if (p == NULL) {
		sim_unlock();
		return 86;
	}
	jx_bytes8(env, remote, r);
	if (!c->exists || memcmp(r, c->remote, 8) != 0)
		st = AUTH_WWN_NOT_FOUND;
	else if (c->mode == 1)
		st = AUTH_INVALID_OPERATION;
	else if (p->link != LINK_UP)
		st = AUTH_LINK_DOWN;
	else {
		/* the switch accepts the port's secret; bidirectional also needs the switch's secret */
		c->dh_group = c->dh_priority[0] - '0';
		c->hash = c->hash_priority ? 1 : 2;
		c->since = time(NULL);
		if (c->local.type == 3 || (c->bidirectional && c->remote_secret.type == 3)) {
			c->state = STATE_FAILED;
			c->fail_reason = c->local.type == 3 ? 1 : 2;
			st = AUTH_INIT_OK_FAILED;
		} else {
			c->state = STATE_ACTIVE;
			c->fail_reason = 0;
		}
	}
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAuthState(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port, jboolean isTarget, jobject list, jint index)
{
	auth_cfg *c;
	sim_port *p;
	jobject e;
	int state, since = 0, til = 0;

	(void)thiz; (void)proxy; (void)isTarget;
	sim_lock();
	p = auth_port(env, port, &c);
	e = p ? entry_of(env, list, index) : NULL;
	if (e == NULL) {
		sim_unlock();
		return p == NULL ? 86 : RM_ERROR;
	}
	state = c->state;
	if (p->link != LINK_UP || c->mode == 1)
		state = STATE_NOT_CONNECTED;
	if (state == STATE_ACTIVE) {
		since = (int)(time(NULL) - c->since);
		til = c->reauth_interval ? c->reauth_interval * 60 - since % (c->reauth_interval * 60) : 0;
	}
	jx_call_void(env, e, "setAuthenticateEntryState", "(IIIIIIIII)V", state, c->fail_reason, 1, c->dh_group, c->hash,
		     state == STATE_ACTIVE, state == STATE_ACTIVE && c->bidirectional, since, til);
	sim_unlock();
	return RM_OK;
}

static void put_secrets(JNIEnv *env, jobject e, auth_cfg *c)
{
	jx_call_void(env, e, "setAuthenticateEntrySecrets", "(IILjava/lang/String;IILjava/lang/String;)V",
		     c->local.len, c->local.type, jx_jstr(env, c->local.value),
		     c->remote_secret.len, c->remote_secret.type, jx_jstr(env, c->remote_secret.value));
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAuthenticationSecret(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port, jobject list, jint index, jbyte isTarget)
{
	auth_cfg *c;
	sim_port *p;
	jobject e;

	(void)thiz; (void)proxy; (void)isTarget;
	sim_lock();
	p = auth_port(env, port, &c);
	e = p ? entry_of(env, list, index) : NULL;
	if (e == NULL) {
		sim_unlock();
		return p == NULL ? 86 : RM_ERROR;
	}
	put_secrets(env, e, c);
	sim_unlock();
	return c->local.type == 3 && c->remote_secret.type == 3 ? AUTH_DOES_NOT_EXIST : RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAuthenPassWord(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port, jbyteArray remote, jobject list)
{
	auth_cfg *c;
	sim_port *p;
	jobject e;

	(void)thiz; (void)proxy; (void)remote;
	sim_lock();
	p = auth_port(env, port, &c);
	e = p ? entry_of(env, list, 0) : NULL;
	if (e == NULL) {
		sim_unlock();
		return p == NULL ? 86 : RM_ERROR;
	}
	put_secrets(env, e, c);
	sim_unlock();
	return c->local.type == 3 && c->remote_secret.type == 3 ? AUTH_DOES_NOT_EXIST : RM_OK;
}

static int take_secret(JNIEnv *env, jobject e, const char *prefix, secret *out)
{
	char m[64];
	int st;
	jobject v;

	snprintf(m, sizeof(m), "getNew%sSecretType", prefix);
	out->type = jx_call_int(env, e, m, "()I", &st);
	snprintf(m, sizeof(m), "getNew%sSecretLen", prefix);
	out->len = jx_call_int(env, e, m, "()I", &st);
	snprintf(m, sizeof(m), "getNew%sSecret", prefix);
	v = jx_call_obj(env, e, m, "()Ljava/lang/String;", &st);
	jx_cstr(env, (jstring)v, out->value, sizeof(out->value));
	return out->type != 3;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetAuthenticationSecret(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port, jobject list, jint index)
{
	auth_cfg *c;
	sim_port *p;
	jobject e;
	secret nl, nr;
	int hl, hr;

	(void)thiz; (void)proxy;
	sim_lock();
	p = auth_port(env, port, &c);
	e = p ? entry_of(env, list, index) : NULL;
	if (e == NULL) {
		sim_unlock();
		return p == NULL ? 86 : RM_ERROR;
	}
	hl = take_secret(env, e, "Local", &nl);
	hr = take_secret(env, e, "Remote", &nr);
	if (!hl && !hr) {
		sim_unlock();
		return AUTH_PASSWORD_INVALID;
	}
	if ((hl && (nl.len < 12 || nl.len > 128)) || (hr && (nr.len < 12 || nr.len > 128))) {
		sim_unlock();
		return AUTH_PASSWORD_INVALID;
	}
	if ((hl && strcmp(nl.value, hr ? nr.value : c->remote_secret.value) == 0)
	    || (hr && strcmp(nr.value, hl ? nl.value : c->local.value) == 0)) {
		sim_unlock();
		return AUTH_SECRETS_SAME;
	}
	if (hl)
		c->local = nl;
	if (hr)
		c->remote_secret = nr;
	sim_unlock();
	return RM_OK;
}

/* version 1: the new secret as bytes */
JNIEXPORT jint JNICALL Java_RmApiJni_JniSetAuthenPassWord(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port,
	jbyteArray pw, jbyteArray path, jint mode, jint dir, jbyteArray user, jint direction, jint retries, jint tmo)
{
	auth_cfg *c;
	sim_port *p;
	secret s;
	int n;

	(void)thiz; (void)proxy; (void)path; (void)mode; (void)dir; (void)user; (void)retries; (void)tmo;
	sim_lock();
	p = auth_port(env, port, &c);
	if (p == NULL || pw == NULL) {
		sim_unlock();
		return p == NULL ? 86 : AUTH_PASSWORD_INVALID;
	}
	n = (*env)->GetArrayLength(env, pw);
	if (n < 12 || n > 128) {
		sim_unlock();
		return AUTH_PASSWORD_INVALID;
	}
	memset(&s, 0, sizeof(s));
	(*env)->GetByteArrayRegion(env, pw, 0, n, (jbyte *)s.value);
	s.len = n;
	s.type = 1;
	if (strcmp(s.value, direction ? c->local.value : c->remote_secret.value) == 0) {
		sim_unlock();
		return AUTH_SECRETS_SAME;
	}
	if (direction)
		c->remote_secret = s;
	else
		c->local = s;
	sim_unlock();
	return RM_OK;
}

/* the remote entities the port has a configuration for */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAuthConfigList(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port, jobject tmpl)
{
	auth_cfg *c;
	sim_port *p;
	jobject list;

	(void)thiz; (void)proxy;
	sim_lock();
	p = auth_port(env, port, &c);
	if (p == NULL) {
		sim_unlock();
		return 86;
	}
	list = jx_get_obj(env, tmpl, "configTargetList", "Ljava/util/ArrayList;");
	if (list != NULL && c->exists)
		jx_list_add(env, list, jx_new_wwn(env, c->remote));
	sim_unlock();
	return c->exists ? RM_OK : AUTH_NOT_FOUND;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniPersistAuthConfig(JNIEnv *env, jobject thiz, jbyteArray proxy, jbyteArray port)
{
	auth_cfg *c;
	sim_port *p;

	(void)thiz; (void)proxy;
	sim_lock();
	p = auth_port(env, port, &c);
	sim_unlock();
	if (p == NULL)
		return 86;
	return c->exists ? RM_OK : AUTH_NOT_FOUND;
}
