/*
 * Stand-in for the adapter management library (librmapijni): out-of-band (TCP/IP and CIM) hosts
 * and IP-range host discovery. Nothing here opens a network connection: a host added by name or
 * address becomes a simulated remote host with one FC adapter.
 */
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>
#include <strings.h>
#include "rmapijni.h"

#define ADD_HOST_BAD_HOST   -1
#define ADD_HOST_DUPLICATE  -3
#define ADD_HOST_LOCAL      -4
#define ADD_HOST_0000       -5
#define ADD_HOST_255        -6

#define EVENT_ADD_HBA     1
#define EVENT_DELETE_HBA  2

/* in an IP range, the addresses whose last number is 10, 60, 110, 160 or 210 answer as simulated hosts */
#define RANGE_HOST(ip) (((ip) & 0xFF) % 50 == 10)

static volatile int range_status;       /* 0 idle, 1 completed, 2 in progress */
static volatile int range_stop;
static volatile long long range_new, range_done, range_total;

/* 1 and the address when s is a dotted IPv4 address, else 0 */
static int parse_ipv4(const char *s, unsigned int *ip)
{
	unsigned int a, b, c, d;
	char extra;

	if (sscanf(s, "%u.%u.%u.%u%c", &a, &b, &c, &d, &extra) != 4)
		return 0;
	if (a > 255 || b > 255 || c > 255 || d > 255)
		return -1;
	*ip = (a << 24) | (b << 16) | (c << 8) | d;
	return 1;
}

static int valid_name(const char *s)
{
	const char *c;

	if (!s[0] || strlen(s) > 128 || s[0] == '-' || s[0] == '.')
		return 0;
	for (c = s; *c; c++)
		if (!(((*c | 0x20) >= 'a' && (*c | 0x20) <= 'z') || (*c >= '0' && *c <= '9') || *c == '.' || *c == '-' || *c == '_'))
			return 0;
	return 1;
}

/* a name gets a stable simulated address in 10.0.0.0/8 */
static unsigned int name_ip(const char *s)
{
	unsigned int h = 5381;

	for (; *s; s++)
		h = h * 33 + (unsigned char)((*s >= 'A' && *s <= 'Z') ? *s + 32 : *s);
	return 0x0A000000 | (h & 0x00FFFFFF) | 1;
}

static sim_host *find_remote(const char *key)
{
	int h;

	for (h = 1; h < SIM_MAX_HOSTS; h++)
		if (sim_hosts[h].used && (strcasecmp(sim_hosts[h].name, key) == 0 || strcasecmp(sim_hosts[h].address, key) == 0))
			return &sim_hosts[h];
	return NULL;
}

static sim_host *find_remote_ip(unsigned int ip)
{
	int h;

	for (h = 1; h < SIM_MAX_HOSTS; h++)
		if (sim_hosts[h].used && sim_hosts[h].ip == ip)
			return &sim_hosts[h];
	return NULL;
}

static int is_local(const char *s, unsigned int ip, int is_ip)
{
	if (is_ip)
		return ip == sim_local->ip || (ip >> 24) == 127;
	return strcasecmp(s, sim_local->name) == 0 || strcasecmp(s, "localhost") == 0;
}

/* checks and adds one host; returns 0 or an ADD_HOST_* code */
static int add_host(const char *text, int cim)
{
	unsigned int ip = 0;
	int kind;
	sim_host *h;

	if (!text[0])
		return ADD_HOST_BAD_HOST;
	kind = parse_ipv4(text, &ip);
	if (kind < 0)
		return ADD_HOST_BAD_HOST;
	if (kind == 1 && ip == 0)
		return ADD_HOST_0000;
	if (kind == 1 && ip == 0xFFFFFFFFu)
		return ADD_HOST_255;
	if (kind == 0 && !valid_name(text))
		return ADD_HOST_BAD_HOST;
	if (is_local(text, ip, kind == 1))
		return ADD_HOST_LOCAL;
	if (kind == 0)
		ip = name_ip(text);
	if (find_remote(text) != NULL || find_remote_ip(ip) != NULL)
		return ADD_HOST_DUPLICATE;
	h = sim_add_remote_host(text, text, ip, cim);
	if (h == NULL)
		return ADD_HOST_BAD_HOST;
	disc_queue_host(h, EVENT_ADD_HBA);
	disc_queue_done();
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniAddOOBHost(JNIEnv *env, jobject self, jobject host, jint cim)
{
	char name[256];
	int st;

	if (host == NULL)
		return ADD_HOST_BAD_HOST;
	jx_get_str(env, host, "hostName", name, sizeof(name));
	sim_lock();
	sim_init();
	st = add_host(name, cim != 0);
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetOOBHostList(JNIEnv *env, jobject self, jobject list)
{
	int h, st = RM_OK;

	if (list == NULL)
		return RM_ERROR;
	sim_lock();
	sim_init();
	for (h = 1; h < SIM_MAX_HOSTS && st == RM_OK; h++) {
		sim_host *hs = &sim_hosts[h];
		jobject o;
		if (!hs->used)
			continue;
		o = jx_new(env, "OOBHost");
		if (o == NULL) {
			st = ERR_JNI_OBJECT_ALLOC;
			break;
		}
		if (hs->cim) {
			jobject cred = jx_new(env, "CIMHostCredentials");
			jx_set_str(env, cred, "hostName", hs->name);
			jx_set_int(env, cred, "protocol", 1);
			jx_set_int(env, cred, "port", 5988);
			jx_set_str(env, cred, "userName", "root");
			jx_set_str(env, cred, "passWord", "");
			jx_set_str(env, cred, "nameSpace", "root/nwcim");
			st = jx_call_void(env, o, "setOOBCIMHost", "(Ljava/lang/String;Ljava/lang/String;LCIMHostCredentials;)V",
					  jx_jstr(env, hs->name), jx_jstr(env, hs->address), cred);
		} else {
			st = jx_call_void(env, o, "setOOBHost", "(Ljava/lang/String;Ljava/lang/String;)V",
					  jx_jstr(env, hs->name), jx_jstr(env, hs->address));
		}
		jx_set_bool(env, o, "discovered", 1);
		if (st == RM_OK)
			st = jx_list_add(env, list, o);
		(*env)->DeleteLocalRef(env, o);
	}
	sim_unlock();
	return st;
}

static int remove_one(const char *key)
{
	sim_host *h = find_remote(key);

	if (h == NULL)
		return RM_DOES_NOT_EXIST;
	disc_queue_host(h, EVENT_DELETE_HBA);
	sim_remove_host(h);
	return RM_OK;
}

/* removes the hosts a list names: by its String items, or by their field (a String) of that name */
static int remove_list(JNIEnv *env, jobject list, const char *field)
{
	int i, n, st = RM_OK;
	char key[256];

	if (list == NULL)
		return RM_ERROR;
	n = jx_list_size(env, list);
	sim_lock();
	for (i = 0; i < n; i++) {
		jobject o = jx_list_get(env, list, i);
		int r;
		if (field == NULL)
			jx_cstr(env, (jstring)o, key, sizeof(key));
		else
			jx_get_str(env, o, field, key, sizeof(key));
		r = remove_one(key);
		if (r != RM_OK)
			st = r;
		(*env)->DeleteLocalRef(env, o);
	}
	if (n > 0)
		disc_queue_done();
	sim_unlock();
	return st;
}

/* list of host address Strings */
JNIEXPORT jint JNICALL Java_RmApiJni_JniRemoveOOBHosts(JNIEnv *env, jobject self, jobject list)
{
	return remove_list(env, list, NULL);
}

/* list of CIMHostCredentials (hostName) */
JNIEXPORT jint JNICALL Java_RmApiJni_JniRemoveOOBCIMHosts(JNIEnv *env, jobject self, jobject list)
{
	return remove_list(env, list, "hostName");
}

JNIEXPORT jboolean JNICALL Java_RmApiJni_JniIPRangeScanningAllowed(JNIEnv *env, jobject self)
{
	return JNI_TRUE;
}

/* scans the HostRange list on the calling thread; progress through JniGetHostRangeDiscStatistics */
JNIEXPORT jint JNICALL Java_RmApiJni_JniStartOOBHostRangeDiscovery(JNIEnv *env, jobject self, jobject ranges, jboolean cim)
{
	int i, n;
	long long total = 0;

	if (ranges == NULL || range_status == 2)
		return RM_ERROR;
	n = jx_list_size(env, ranges);
	for (i = 0; i < n; i++) {
		jobject r = jx_list_get(env, ranges, i);
		long long s = jx_get_long(env, r, "startAddr"), e = jx_get_long(env, r, "endAddr");
		if (e >= s)
			total += e - s + 1;
		(*env)->DeleteLocalRef(env, r);
	}
	range_total = total;
	range_done = 0;
	range_new = 0;
	range_stop = 0;
	/* a scan of no addresses completes at once */
	range_status = total ? 2 : 1;
	/* a scan takes about 2 s for every 256 addresses, so Stop can end a large one */
	for (i = 0; i < n && !range_stop; i++) {
		jobject r = jx_list_get(env, ranges, i);
		long long s = jx_get_long(env, r, "startAddr"), e = jx_get_long(env, r, "endAddr"), a;
		(*env)->DeleteLocalRef(env, r);
		for (a = s; a <= e && !range_stop; a++) {
			unsigned int ip = (unsigned int)a;
			if (RANGE_HOST(ip)) {
				char text[32];
				snprintf(text, sizeof(text), "%u.%u.%u.%u", ip >> 24, (ip >> 16) & 0xFF, (ip >> 8) & 0xFF, ip & 0xFF);
				sim_lock();
				if (add_host(text, 0) == RM_OK)
					range_new++;
				sim_unlock();
			}
			range_done++;
			usleep(8000);
		}
	}
	range_status = 1;
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniStopOOBHostRangeDiscovery(JNIEnv *env, jobject self)
{
	if (range_status != 2)
		return RM_ERROR;
	range_stop = 1;
	/* returns when the scan has ended */
	while (range_status == 2)
		usleep(1000);
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniSetHostRangeDiscStatus(JNIEnv *env, jobject self, jint status)
{
	if (status < 0 || status > 2)
		return RM_ERROR;
	if (range_status != 2)
		range_status = status;
	return RM_OK;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetHostRangeDiscStatistics(JNIEnv *env, jobject self, jobject c)
{
	if (c == NULL)
		return RM_ERROR;
	jx_set_int(env, c, "discStatus", range_status);
	jx_set_long(env, c, "newHosts", range_new);
	jx_set_long(env, c, "addrsProcessed", range_done);
	jx_set_long(env, c, "totalAddrs", range_total);
	return RM_OK;
}

/* host attributes of a remote host given by name or address */
JNIEXPORT jint JNICALL Java_RmApiJni_JniRemoteOOBHostAddr(JNIEnv *env, jobject self, jstring key, jint port, jobject info)
{
	char k[256];
	sim_host *h;
	int st;

	jx_cstr(env, key, k, sizeof(k));
	if (info == NULL)
		return RM_ERROR;
	sim_lock();
	sim_init();
	h = find_remote(k);
	if (h == NULL) {
		sim_unlock();
		return RM_DOES_NOT_EXIST;
	}
	st = jx_call_void(env, info, "SetHostInfo",
		"(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V",
		jx_jstr(env, h->name), jx_jstr(env, ""), jx_jstr(env, ""), jx_jstr(env, "2.1.0.4"),
		jx_jstr(env, h->os_version), (jint)h->adapters[0].nports);
	sim_unlock();
	return st;
}

/* the address Strings of the remote hosts */
JNIEXPORT jint JNICALL Java_RmApiJni_JniGetAllNodeAddr(JNIEnv *env, jobject self, jbyteArray type, jobject list)
{
	int h, st = RM_OK;

	if (list == NULL)
		return RM_ERROR;
	sim_lock();
	sim_init();
	for (h = 1; h < SIM_MAX_HOSTS && st == RM_OK; h++)
		if (sim_hosts[h].used) {
			jstring s = jx_jstr(env, sim_hosts[h].address);
			st = jx_list_add(env, list, s);
			(*env)->DeleteLocalRef(env, s);
		}
	sim_unlock();
	return st;
}
