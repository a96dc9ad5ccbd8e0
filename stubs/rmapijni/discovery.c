/*
 * Stand-in for the adapter management library (librmapijni): load, discovery queue,
 * discovery settings and the port alias.
 */
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>
#include "rmapijni.h"

#define EVENT_ADD_HBA                 1
#define EVENT_DELETE_HBA              2
#define EVENT_UPDATE_HBA              3
#define EVENT_REDISC_HBA              5
#define EVENT_UPDATE_TARGETS          6
#define EVENT_ONDEMAND_DISCOVERYDONE  99

#define QUEUE_MAX 128

/* a queued event carries a copy of the port, so a deleted host can still be reported */
typedef struct qitem {
	int event;
	int has_port;
	sim_port port;
	sim_adapter adapter;
	char host_name[256];
	unsigned char proxy[8];
	unsigned int ip;
} qitem;

static qitem queue[QUEUE_MAX];
static int q_head, q_count;
static int loaded, events_handle, discovery_running, discovery_tcp_port;

static struct {
	int start_at_boot;
	int refresh_rate;
	int refresh_rate_oob;
	int expiration;
	int cim_protocol, cim_port;
	char cim_user[64], cim_password[64], cim_namespace[64];
} settings = { 1, 5, 180, 1800, 1, 5988, "root", "", "root/nwcim" };

/* the discovery settings as the last run saved them */
static void load_settings(void)
{
	static int loaded;
	char v[256];

	if (loaded)
		return;
	loaded = 1;
	if (sim_conf_get("DiscoverySettings", v, sizeof(v)))
		sscanf(v, "%d %d %d %d %d %d", &settings.start_at_boot, &settings.refresh_rate, &settings.refresh_rate_oob,
		       &settings.expiration, &settings.cim_protocol, &settings.cim_port);
	sim_conf_get("CIMUser", settings.cim_user, sizeof(settings.cim_user));
	sim_conf_get("CIMPassword", settings.cim_password, sizeof(settings.cim_password));
	sim_conf_get("CIMNamespace", settings.cim_namespace, sizeof(settings.cim_namespace));
}

static void save_settings(void)
{
	char v[256];

	snprintf(v, sizeof(v), "%d %d %d %d %d %d", settings.start_at_boot, settings.refresh_rate, settings.refresh_rate_oob,
		 settings.expiration, settings.cim_protocol, settings.cim_port);
	sim_conf_put("DiscoverySettings", v);
	sim_conf_put("CIMUser", settings.cim_user);
	sim_conf_put("CIMPassword", settings.cim_password);
	sim_conf_put("CIMNamespace", settings.cim_namespace);
}

static void enqueue(int event, sim_port *p)
{
	qitem *q;

	if (q_count == QUEUE_MAX)
		return;
	/* DiscoveryQueueQueryThread handles update events (3 to 6) as PortInfo nodes only:
	 * NIC and iSCSI functions are reported when added and deleted */
	if (p != NULL && event >= EVENT_UPDATE_HBA && event <= EVENT_UPDATE_TARGETS &&
	    (p->special_features & (HISF_NIC | HISF_ISCSI)))
		return;
	q = &queue[(q_head + q_count++) % QUEUE_MAX];
	q->event = event;
	q->has_port = p != NULL;
	if (p != NULL) {
		sim_host *h = sim_host_of(p);
		q->port = *p;
		q->adapter = *sim_adapter_of(p);
		snprintf(q->host_name, sizeof(q->host_name), "%s", h->name);
		memcpy(q->proxy, h->proxy, 8);
		q->ip = h->ip;
	}
}

void disc_queue_port(sim_port *p, int event)
{
	sim_lock();
	enqueue(event, p);
	sim_unlock();
}

void disc_queue_host(sim_host *h, int event)
{
	int i;

	sim_lock();
	for (i = 0; i < h->nports; i++)
		enqueue(event, &h->ports[i]);
	sim_unlock();
}

void disc_queue_done(void)
{
	sim_lock();
	enqueue(EVENT_ONDEMAND_DISCOVERYDONE, NULL);
	sim_unlock();
}

static void queue_all(int event)
{
	int h;

	for (h = 0; h < SIM_MAX_HOSTS; h++)
		if (sim_hosts[h].used)
			disc_queue_host(&sim_hosts[h], event);
	disc_queue_done();
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniLoadRmApi(JNIEnv *env, jobject self)
{
	sim_init();
	loaded = 1;
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniUnloadRmApi(JNIEnv *env, jobject self)
{
	if (!loaded)
		return RM_ERROR;
	loaded = 0;
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniRegisterForRmEvents(JNIEnv *env, jobject self)
{
	sim_lock();
	events_handle++;
	sim_unlock();
	return events_handle;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniUnregisterForRmEvents(JNIEnv *env, jobject self, jint handle)
{
	return (handle > 0 && handle <= events_handle) ? RM_OK : RM_ERROR;
}

JNIEXPORT void JNICALL Java_RmApiJni_JniNewThread(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_RmApiJni_JniExitThread(JNIEnv *env, jobject self)
{
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniElxSleep(JNIEnv *env, jobject self, jint ms)
{
	if (ms > 0)
		usleep((useconds_t)ms * 1000);
	return RM_OK;
}

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniBoardInitFailed(JNIEnv *env, jobject self)
{
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniDiscBoardInitFailed(JNIEnv *env, jobject self)
{
	return JNI_FALSE;
}

/* rediscover one port (its targets come along with it) */
JNIEXPORT jint JNICALL Java_RmApiJni_JniDirectedDiscoveryUpdate(JNIEnv *env, jobject self, jobject wwn, jint port)
{
	sim_port *p;
	int st = RM_OK;

	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_host *h;
		unsigned char b[8];
		jx_bytes8(env, wwn, b);
		h = sim_host_by_proxy(b);
		if (h != NULL)
			disc_queue_host(h, EVENT_REDISC_HBA);
		else
			st = RM_ERROR;
	} else {
		enqueue(EVENT_REDISC_HBA, p);
	}
	if (st == RM_OK)
		enqueue(EVENT_ONDEMAND_DISCOVERYDONE, NULL);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniInitiateDiscovery(JNIEnv *env, jobject self, jboolean fullScan, jint port)
{
	sim_lock();
	sim_init();
	discovery_running = 1;
	discovery_tcp_port = port;
	if (fullScan)
		q_count = 0;
	queue_all(EVENT_ADD_HBA);
	sim_unlock();
	return RM_OK;
}

/* a new cycle reports every port with its targets (and virtual ports) again */
JNIEXPORT jint JNICALL Java_RmApiJni_JniDoDiscoveryNow(JNIEnv *env, jobject self)
{
	sim_lock();
	queue_all(EVENT_UPDATE_TARGETS);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniKillDiscoveryCycle(JNIEnv *env, jobject self)
{
	sim_lock();
	q_count = 0;
	sim_unlock();
	return RM_OK;
}

JNIEXPORT void JNICALL Java_RmApiJni_JniTerminateDiscovery(JNIEnv *env, jobject self)
{
	sim_lock();
	discovery_running = 0;
	q_count = 0;
	sim_unlock();
}

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniAreDiscoveryEntriesAvailable(JNIEnv *env, jobject self, jint handle)
{
	return q_count > 0 ? JNI_TRUE : JNI_FALSE;
}

static jobject make_port(JNIEnv *env, qitem *q, int *st)
{
	sim_port *p = &q->port;
	sim_adapter *a = &q->adapter;
	jobject port, proxy, wwpn, wwnn, fabric, alias, host, mfg, type, serial;
	char num[16];
	int link = p->enabled ? p->link : LINK_DISABLED, phys_link = p->enabled ? p->phys_link : LINK_DISABLED;

	port = jx_new(env, "PortInfo");
	if (port == NULL) {
		*st = ERR_JNI_OBJECT_ALLOC;
		return NULL;
	}
	proxy = jx_new_wwn(env, q->proxy);
	host = jx_jstr(env, q->host_name);
	mfg = jx_jstr(env, "Northwind");
	type = jx_jstr(env, a->model);
	serial = jx_jstr(env, a->serial);
	if (p->special_features & (HISF_NIC | HISF_ISCSI)) {
		jobject mac = jx_new_mac(env, p->mac), cur = jx_new_mac(env, p->mac);
		if (p->special_features & HISF_ISCSI) {
			jobject name = jx_jstr(env, p->iscsi_name), ialias = jx_jstr(env, p->iscsi_alias);
			*st = jx_call_void(env, port, "SetPortInfo",
				"(LWwn;LMac;LMac;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;IZIIJILjava/lang/String;IIII)V",
				proxy, mac, cur, name, name, ialias, (jint)p->flags, host, mfg, type,
				(jint)p->beacon, JNI_FALSE, (jint)link, (jint)phys_link, (jlong)q->ip,
				(jint)p->special_features, serial, (jint)p->phys_port, (jint)p->function, (jint)-1, (jint)0);
			(*env)->DeleteLocalRef(env, name);
			(*env)->DeleteLocalRef(env, ialias);
		} else {
			*st = jx_call_void(env, port, "SetPortInfo",
				"(LWwn;LMac;LMac;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;IZIIJILjava/lang/String;IIII)V",
				proxy, mac, cur, (jint)p->flags, host, mfg, type,
				(jint)p->beacon, JNI_FALSE, (jint)link, (jint)phys_link, (jlong)q->ip,
				(jint)p->special_features, serial, (jint)p->phys_port, (jint)p->function, (jint)-1, (jint)0);
		}
		(*env)->DeleteLocalRef(env, mac);
		(*env)->DeleteLocalRef(env, cur);
		if (*st == 0)
			chan_vf_fill_list(env, sim_port_by_wwn(p->key), port);
	} else {
		wwpn = jx_new_wwn(env, p->wwpn);
		wwnn = jx_new_wwn(env, p->wwnn);
		fabric = jx_new_wwn(env, p->fabric);
		alias = jx_jstr(env, p->alias);
		*st = jx_call_void(env, port, "SetPortInfo",
			"(LWwn;LWwn;LWwn;LWwn;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;IIZIIIJILjava/lang/String;ZIIII)V",
			proxy, wwpn, wwnn, fabric, (jint)p->flags, host, mfg, type, alias, (jint)0,
			(jint)p->beacon, JNI_FALSE, (jint)link, (jint)phys_link, (jint)1, (jlong)q->ip,
			(jint)p->special_features, serial, (jboolean)p->target_mode, (jint)p->phys_port, (jint)p->function,
			(jint)-1, (jint)0);
		if (*st == 0) {
			sim_port *live = sim_port_by_wwn(p->key);
			if (live != NULL)
				sim_vport_fill_list(env, live, port);
		}
		if (p->special_features & HISF_FCOE) {
			jobject mac = jx_new_mac(env, p->mac), cur = jx_new_mac(env, p->mac);
			jx_set_obj(env, port, "mac", "LMac;", mac);
			jx_set_obj(env, port, "currentMac", "LMac;", cur);
			(*env)->DeleteLocalRef(env, mac);
			(*env)->DeleteLocalRef(env, cur);
		}
		(*env)->DeleteLocalRef(env, wwpn);
		(*env)->DeleteLocalRef(env, wwnn);
		(*env)->DeleteLocalRef(env, fabric);
		(*env)->DeleteLocalRef(env, alias);
	}
	/* a function of a multi-function port is labelled by its physical port node, not by a number */
	snprintf(num, sizeof(num), "%d", p->phys_port);
	if (p->special_features & HISF_MULTI_FUNC)
		num[0] = 0;
	if (*st == 0)
		*st = jx_call_void(env, port, "setPortNumber", "(Ljava/lang/String;)V", jx_jstr(env, num));
	/* the ports of a converged adapter carry its channel management version (feature 438) */
	if (*st == 0 && a->cna)
		*st = jx_call_void(env, port, "setChannelMgmtVersion", "(I)V", (jint)chan_feature(sim_port_by_wwn(p->key), 438));
	(*env)->DeleteLocalRef(env, proxy);
	(*env)->DeleteLocalRef(env, host);
	(*env)->DeleteLocalRef(env, mfg);
	(*env)->DeleteLocalRef(env, type);
	(*env)->DeleteLocalRef(env, serial);
	return port;
}

static int add_targets(JNIEnv *env, jobject list, qitem *q)
{
	sim_port *p = &q->port;
	int t, st = 0;

	for (t = 0; t < p->ntargets && st == 0; t++) {
		sim_target *tg = &p->targets[t];
		jobject ti = jx_new(env, "ScsiTargetInfo");
		jobject proxy, hba, node, port, dev;
		if (ti == NULL)
			return ERR_JNI_OBJECT_ALLOC;
		proxy = jx_new_wwn(env, q->proxy);
		hba = jx_new_wwn(env, p->wwpn);
		node = jx_new_wwn(env, tg->wwnn);
		port = jx_new_wwn(env, tg->wwpn);
		dev = jx_jstr(env, tg->os_device);
		st = jx_call_void(env, ti, "SetScsiTargetInfo",
			"(LWwn;LWwn;LWwn;LWwn;IIIIJLjava/lang/String;ZZZZZ)V",
			proxy, hba, node, port, (jint)tg->bus, (jint)tg->target_no, (jint)0, (jint)tg->fcid,
			(jlong)0, dev, JNI_TRUE, JNI_TRUE, p->link == LINK_UP ? JNI_FALSE : JNI_TRUE,
			JNI_FALSE, JNI_FALSE);
		if (st == 0)
			st = jx_list_add(env, list, ti);
		(*env)->DeleteLocalRef(env, proxy);
		(*env)->DeleteLocalRef(env, hba);
		(*env)->DeleteLocalRef(env, node);
		(*env)->DeleteLocalRef(env, port);
		(*env)->DeleteLocalRef(env, dev);
		(*env)->DeleteLocalRef(env, ti);
	}
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetNextDiscoveryItem(JNIEnv *env, jobject self, jobject event, jint handle)
{
	qitem *q;
	jobject port, list;
	int st = 0;

	if (event == NULL)
		return RM_ERROR;
	sim_lock();
	if (q_count == 0) {
		sim_unlock();
		return RM_ERROR;
	}
	q = &queue[q_head];
	q_head = (q_head + 1) % QUEUE_MAX;
	q_count--;
	if (q->has_port) {
		port = make_port(env, q, &st);
	} else {
		port = jx_new(env, "PortInfo");
		if (port == NULL)
			st = ERR_JNI_OBJECT_ALLOC;
	}
	if (st == 0)
		st = jx_call_void(env, event, "setEventID", "(I)V", (jint)q->event);
	if (st == 0)
		st = jx_call_void(env, event, "setPort", "(LPortInfo;)V", port);
	list = jx_call_obj(env, event, "getTargetList", "()Ljava/util/ArrayList;", NULL);
	if (st == 0 && list != NULL && q->has_port &&
	    (q->event == EVENT_ADD_HBA || q->event == EVENT_UPDATE_HBA || q->event == EVENT_REDISC_HBA ||
	     q->event == EVENT_UPDATE_TARGETS))
		st = add_targets(env, list, q);
	sim_unlock();
	jx_call_void(env, event, "setCallStatus", "(I)V", (jint)st);
	if (port)
		(*env)->DeleteLocalRef(env, port);
	if (list)
		(*env)->DeleteLocalRef(env, list);
	return st;
}

static jobject new_credentials(JNIEnv *env, int protocol, int port, const char *user, const char *pw, const char *ns)
{
	jclass cls = (*env)->FindClass(env, "CIMHostCredentials");
	jmethodID ctor;
	jobject o;

	if (cls == NULL) {
		(*env)->ExceptionClear(env);
		return NULL;
	}
	ctor = (*env)->GetMethodID(env, cls, "<init>", "(IILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
	if (ctor == NULL) {
		(*env)->ExceptionClear(env);
		return NULL;
	}
	o = (*env)->NewObject(env, cls, ctor, (jint)protocol, (jint)port, jx_jstr(env, user), jx_jstr(env, pw), jx_jstr(env, ns));
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		o = NULL;
	}
	return o;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetDiscoverySettings(JNIEnv *env, jobject self, jobject s)
{
	jobject cim;
	int st;

	if (s == NULL)
		return RM_ERROR;
	sim_lock();
	load_settings();
	cim = new_credentials(env, settings.cim_protocol, settings.cim_port, settings.cim_user,
			      settings.cim_password, settings.cim_namespace);
	st = jx_call_void(env, s, "SetDiscoverySettings", "(ZIIILCIMHostCredentials;)V",
			  settings.start_at_boot ? JNI_TRUE : JNI_FALSE, (jint)settings.refresh_rate,
			  (jint)settings.refresh_rate_oob, (jint)settings.expiration, cim);
	sim_unlock();
	return st;
}

static void store_credentials(JNIEnv *env, jobject cim)
{
	if (cim == NULL)
		return;
	settings.cim_protocol = jx_get_int(env, cim, "protocol");
	settings.cim_port = jx_get_int(env, cim, "port");
	jx_get_str(env, cim, "userName", settings.cim_user, sizeof(settings.cim_user));
	jx_get_str(env, cim, "passWord", settings.cim_password, sizeof(settings.cim_password));
	jx_get_str(env, cim, "nameSpace", settings.cim_namespace, sizeof(settings.cim_namespace));
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetDiscoverySettings(JNIEnv *env, jobject self, jobject s)
{
	int rate, rate_oob, exp;
	jobject cim;

	if (s == NULL)
		return RM_ERROR;
	rate = jx_get_int(env, s, "refreshRate");
	rate_oob = jx_get_int(env, s, "refreshRateOOB");
	exp = jx_get_int(env, s, "hbaExpirationTime");
	/* refreshRateOOB 0 = manual refresh, hbaExpirationTime -1 = never remove */
	if (rate < 0 || rate_oob < 0 || exp < -1)
		return 4;
	sim_lock();
	load_settings();
	settings.start_at_boot = jx_get_bool(env, s, "startServerAtBoot");
	settings.refresh_rate = rate;
	settings.refresh_rate_oob = rate_oob;
	settings.expiration = exp;
	cim = jx_get_obj(env, s, "cimData", "LCIMHostCredentials;");
	store_credentials(env, cim);
	save_settings();
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSaveDiscoveryCIMCredentials(JNIEnv *env, jobject self, jobject cim)
{
	if (cim == NULL)
		return RM_ERROR;
	sim_lock();
	load_settings();
	store_credentials(env, cim);
	save_settings();
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jobject JNICALL Java_RmApiJni_JniGetDiscoveryCIMCredentials(JNIEnv *env, jobject self)
{
	jobject o;

	sim_lock();
	load_settings();
	o = new_credentials(env, settings.cim_protocol, settings.cim_port, settings.cim_user,
			    settings.cim_password, settings.cim_namespace);
	sim_unlock();
	return o;
}

JNIEXPORT jobject JNICALL Java_RmApiJni_JniGetDefaultCIMCredentials(JNIEnv *env, jobject self)
{
	return new_credentials(env, 1, 5988, "root", "", "root/nwcim");
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniReadHbaAlias(JNIEnv *env, jobject self, jobject port)
{
	sim_port *p;
	jobject wwn;
	int st;

	if (port == NULL)
		return RM_ERROR;
	wwn = jx_get_obj(env, port, "PortWWN", "LWwn;");
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	st = jx_call_void(env, port, "setHbaAlias", "(Ljava/lang/String;)V", jx_jstr(env, p->alias));
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniWriteHbaAlias(JNIEnv *env, jobject self, jobject port)
{
	sim_port *p;
	jobject wwn;
	char alias[256];

	if (port == NULL)
		return RM_ERROR;
	wwn = jx_get_obj(env, port, "PortWWN", "LWwn;");
	jx_get_str(env, port, "hbaAlias", alias, sizeof(alias));
	sim_lock();
	p = sim_port_j(env, wwn);
	if (p == NULL || strlen(alias) >= sizeof(p->alias)) {
		sim_unlock();
		return RM_ERROR;
	}
	memcpy(p->alias, alias, strlen(alias) + 1);
	sim_unlock();
	return RM_OK;
}

JNIEXPORT jlong JNICALL Java_RmApiJni_JniGetLocalIpAddress(JNIEnv *env, jobject self)
{
	sim_init();
	return (jlong)sim_local->ip;
}

JNIEXPORT jstring JNICALL Java_RmApiJni_JniGetLocalHostName(JNIEnv *env, jobject self)
{
	sim_init();
	return jx_jstr(env, sim_local->name);
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetNumberOfLocalAdapters(JNIEnv *env, jobject self)
{
	sim_init();
	return sim_local->nadapters;
}

/* one Wwn per local adapter: the node WWN of its first FC/FCoE port */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetLocalAdapters(JNIEnv *env, jobject self, jobject list)
{
	int a, i, st = RM_OK;

	if (list == NULL)
		return RM_ERROR;
	sim_lock();
	sim_init();
	for (a = 0; a < sim_local->nadapters && st == RM_OK; a++)
		for (i = 0; i < sim_local->nports; i++) {
			sim_port *p = &sim_local->ports[i];
			if (p->adapter == a && (p->special_features == 0 || (p->special_features & HISF_FCOE))) {
				jobject w = jx_new_wwn(env, p->wwnn);
				st = jx_list_add(env, list, w);
				(*env)->DeleteLocalRef(env, w);
				break;
			}
		}
	sim_unlock();
	return st;
}
