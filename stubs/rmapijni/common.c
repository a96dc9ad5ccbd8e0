/*
 * Stand-in for the adapter management library (librmapijni): JNI helpers,
 * the simulated host state and initIDs.
 */
#include <stdio.h>
#include <stdlib.h>
#include <stdarg.h>
#include <pthread.h>
#include <unistd.h>
#include <time.h>
#include <ctype.h>
#include <ifaddrs.h>
#include <netinet/in.h>
#include <arpa/inet.h>
#include "rmapijni.h"

/* ---------------- JNI helpers ---------------- */

static jfieldID field_id(JNIEnv *env, jobject obj, const char *name, const char *sig)
{
	jclass cls;
	jfieldID fid;

	if (obj == NULL)
		return NULL;
	cls = (*env)->GetObjectClass(env, obj);
	fid = (*env)->GetFieldID(env, cls, name, sig);
	(*env)->DeleteLocalRef(env, cls);
	if (fid == NULL)
		(*env)->ExceptionClear(env);
	return fid;
}

int jx_set_int(JNIEnv *env, jobject obj, const char *name, jint v)
{
	jfieldID f = field_id(env, obj, name, "I");
	if (f == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	(*env)->SetIntField(env, obj, f, v);
	return 0;
}

int jx_set_long(JNIEnv *env, jobject obj, const char *name, jlong v)
{
	jfieldID f = field_id(env, obj, name, "J");
	if (f == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	(*env)->SetLongField(env, obj, f, v);
	return 0;
}

int jx_set_bool(JNIEnv *env, jobject obj, const char *name, int v)
{
	jfieldID f = field_id(env, obj, name, "Z");
	if (f == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	(*env)->SetBooleanField(env, obj, f, v ? JNI_TRUE : JNI_FALSE);
	return 0;
}

int jx_set_byte(JNIEnv *env, jobject obj, const char *name, jbyte v)
{
	jfieldID f = field_id(env, obj, name, "B");
	if (f == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	(*env)->SetByteField(env, obj, f, v);
	return 0;
}

int jx_set_str(JNIEnv *env, jobject obj, const char *name, const char *v)
{
	jfieldID f = field_id(env, obj, name, "Ljava/lang/String;");
	jstring s;
	if (f == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	s = jx_jstr(env, v);
	if (s == NULL)
		return ERR_JNI_OBJECT_ALLOC;
	(*env)->SetObjectField(env, obj, f, s);
	(*env)->DeleteLocalRef(env, s);
	return 0;
}

int jx_set_obj(JNIEnv *env, jobject obj, const char *name, const char *sig, jobject v)
{
	jfieldID f = field_id(env, obj, name, sig);
	if (f == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	(*env)->SetObjectField(env, obj, f, v);
	return 0;
}

jint jx_get_int(JNIEnv *env, jobject obj, const char *name)
{
	jfieldID f = field_id(env, obj, name, "I");
	return f ? (*env)->GetIntField(env, obj, f) : 0;
}

jlong jx_get_long(JNIEnv *env, jobject obj, const char *name)
{
	jfieldID f = field_id(env, obj, name, "J");
	return f ? (*env)->GetLongField(env, obj, f) : 0;
}

int jx_get_bool(JNIEnv *env, jobject obj, const char *name)
{
	jfieldID f = field_id(env, obj, name, "Z");
	return f ? (*env)->GetBooleanField(env, obj, f) != 0 : 0;
}

jbyte jx_get_byte(JNIEnv *env, jobject obj, const char *name)
{
	jfieldID f = field_id(env, obj, name, "B");
	return f ? (*env)->GetByteField(env, obj, f) : 0;
}

char *jx_get_str(JNIEnv *env, jobject obj, const char *name, char *buf, int size)
{
	jfieldID f = field_id(env, obj, name, "Ljava/lang/String;");
	jstring s;

	buf[0] = 0;
	if (f == NULL)
		return buf;
	s = (jstring)(*env)->GetObjectField(env, obj, f);
	jx_cstr(env, s, buf, size);
	if (s)
		(*env)->DeleteLocalRef(env, s);
	return buf;
}

jobject jx_get_obj(JNIEnv *env, jobject obj, const char *name, const char *sig)
{
	jfieldID f = field_id(env, obj, name, sig);
	return f ? (*env)->GetObjectField(env, obj, f) : NULL;
}

static jmethodID method_id(JNIEnv *env, jobject obj, const char *name, const char *sig)
{
	jclass cls;
	jmethodID mid;

	if (obj == NULL)
		return NULL;
	cls = (*env)->GetObjectClass(env, obj);
	mid = (*env)->GetMethodID(env, cls, name, sig);
	(*env)->DeleteLocalRef(env, cls);
	if (mid == NULL)
		(*env)->ExceptionClear(env);
	return mid;
}

static int invoke_status(JNIEnv *env)
{
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
		return ERR_JNI_METHOD_INVOKE;
	}
	return 0;
}

int jx_call_void(JNIEnv *env, jobject obj, const char *name, const char *sig, ...)
{
	jmethodID m = method_id(env, obj, name, sig);
	va_list ap;

	if (m == NULL)
		return ERR_JNI_METHOD_SETUP;
	va_start(ap, sig);
	(*env)->CallVoidMethodV(env, obj, m, ap);
	va_end(ap);
	return invoke_status(env);
}

jint jx_call_int(JNIEnv *env, jobject obj, const char *name, const char *sig, int *status, ...)
{
	jmethodID m = method_id(env, obj, name, sig);
	va_list ap;
	jint r;
	int st;

	if (m == NULL) {
		if (status)
			*status = ERR_JNI_METHOD_SETUP;
		return 0;
	}
	va_start(ap, status);
	r = (*env)->CallIntMethodV(env, obj, m, ap);
	va_end(ap);
	st = invoke_status(env);
	if (status)
		*status = st;
	return st ? 0 : r;
}

jobject jx_call_obj(JNIEnv *env, jobject obj, const char *name, const char *sig, int *status, ...)
{
	jmethodID m = method_id(env, obj, name, sig);
	va_list ap;
	jobject r;
	int st;

	if (m == NULL) {
		if (status)
			*status = ERR_JNI_METHOD_SETUP;
		return NULL;
	}
	va_start(ap, status);
	r = (*env)->CallObjectMethodV(env, obj, m, ap);
	va_end(ap);
	st = invoke_status(env);
	if (status)
		*status = st;
	return st ? NULL : r;
}

jobject jx_new(JNIEnv *env, const char *clsname)
{
	return jx_new_objv(env, clsname, "()V");
}

jobject jx_new_objv(JNIEnv *env, const char *cls, const char *sig, ...)
{
	jclass c = (*env)->FindClass(env, cls);
	jmethodID m;
	jobject o;
	va_list ap;

	if (c == NULL) {
		(*env)->ExceptionClear(env);
		return NULL;
	}
	m = (*env)->GetMethodID(env, c, "<init>", sig);
	if (m == NULL) {
		(*env)->ExceptionClear(env);
		(*env)->DeleteLocalRef(env, c);
		return NULL;
	}
	va_start(ap, sig);
	o = (*env)->NewObjectV(env, c, m, ap);
	va_end(ap);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
		o = NULL;
	}
	(*env)->DeleteLocalRef(env, c);
	return o;
}

int jx_list_add(JNIEnv *env, jobject list, jobject item)
{
	jmethodID m = method_id(env, list, "add", "(Ljava/lang/Object;)Z");
	if (m == NULL)
		return ERR_JNI_METHOD_SETUP;
	(*env)->CallBooleanMethod(env, list, m, item);
	return invoke_status(env);
}

int jx_list_size(JNIEnv *env, jobject list)
{
	int st;
	jint n = jx_call_int(env, list, "size", "()I", &st);
	return st ? 0 : n;
}

jobject jx_list_get(JNIEnv *env, jobject list, int i)
{
	return jx_call_obj(env, list, "get", "(I)Ljava/lang/Object;", NULL, (jint)i);
}

int jx_list_clear(JNIEnv *env, jobject list)
{
	return jx_call_void(env, list, "clear", "()V");
}

jbyteArray jx_new_bytes(JNIEnv *env, const unsigned char *b, int n)
{
	jbyteArray a = (*env)->NewByteArray(env, n);
	if (a != NULL)
		(*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *)b);
	return a;
}

static jobject new_with_bytes(JNIEnv *env, const char *clsname, const unsigned char b[8])
{
	jclass cls = (*env)->FindClass(env, clsname);
	jmethodID ctor;
	jbyteArray a;
	jobject o;

	if (cls == NULL) {
		(*env)->ExceptionClear(env);
		return NULL;
	}
	ctor = (*env)->GetMethodID(env, cls, "<init>", "([B)V");
	if (ctor == NULL) {
		(*env)->ExceptionClear(env);
		(*env)->DeleteLocalRef(env, cls);
		return NULL;
	}
	a = jx_new_bytes(env, b, 8);
	o = (*env)->NewObject(env, cls, ctor, a);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		o = NULL;
	}
	(*env)->DeleteLocalRef(env, a);
	(*env)->DeleteLocalRef(env, cls);
	return o;
}

jobject jx_new_wwn(JNIEnv *env, const unsigned char b[8])
{
	return new_with_bytes(env, "Wwn", b);
}

jobject jx_new_mac(JNIEnv *env, const unsigned char b[8])
{
	return new_with_bytes(env, "Mac", b);
}

/* the byte[] behind a Wwn, Mac or byte[] (a local ref), or NULL */
static jbyteArray bytes_of(JNIEnv *env, jobject o)
{
	jclass ba;
	int isarr;

	if (o == NULL)
		return NULL;
	ba = (*env)->FindClass(env, "[B");
	isarr = (*env)->IsInstanceOf(env, o, ba);
	(*env)->DeleteLocalRef(env, ba);
	if (isarr)
		return (jbyteArray)(*env)->NewLocalRef(env, o);
	{
		jbyteArray a = (jbyteArray)jx_get_obj(env, o, "wwn", "[B");
		if (a == NULL)
			a = (jbyteArray)jx_get_obj(env, o, "mac", "[B");
		return a;
	}
}

int jx_bytes8(JNIEnv *env, jobject o, unsigned char out[8])
{
	jbyteArray a = bytes_of(env, o);
	int n;

	memset(out, 0, 8);
	if (a == NULL)
		return o == NULL ? 0 : ERR_JNI_ATTRIBUTE_NOT_FOUND;
	n = (*env)->GetArrayLength(env, a);
	(*env)->GetByteArrayRegion(env, a, 0, n < 8 ? n : 8, (jbyte *)out);
	(*env)->DeleteLocalRef(env, a);
	return 0;
}

int jx_put_bytes8(JNIEnv *env, jobject o, const unsigned char b[8])
{
	jbyteArray a = bytes_of(env, o);
	int n;

	if (a == NULL)
		return ERR_JNI_ATTRIBUTE_NOT_FOUND;
	n = (*env)->GetArrayLength(env, a);
	(*env)->SetByteArrayRegion(env, a, 0, n < 8 ? n : 8, (const jbyte *)b);
	(*env)->DeleteLocalRef(env, a);
	return 0;
}

jint jx_gint_get(JNIEnv *env, jobject gint)
{
	return jx_call_int(env, gint, "getValue", "()I", NULL);
}

int jx_gint_set(JNIEnv *env, jobject gint, jint v)
{
	return jx_call_void(env, gint, "setValue", "(I)V", v);
}

char *jx_cstr(JNIEnv *env, jstring s, char *buf, int size)
{
	const char *c;

	buf[0] = 0;
	if (s == NULL || size <= 0)
		return buf;
	c = (*env)->GetStringUTFChars(env, s, NULL);
	if (c == NULL) {
		(*env)->ExceptionClear(env);
		return buf;
	}
	snprintf(buf, size, "%s", c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return buf;
}

jstring jx_jstr(JNIEnv *env, const char *s)
{
	return (*env)->NewStringUTF(env, s ? s : "");
}

char *sim_wwn_text(const unsigned char b[8], char *buf)
{
	sprintf(buf, "%02X:%02X:%02X:%02X:%02X:%02X:%02X:%02X",
		b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7]);
	return buf;
}

/* ---------------- simulated state ---------------- */

sim_host sim_hosts[SIM_MAX_HOSTS];

static pthread_mutex_t sim_mutex;
static pthread_once_t sim_mutex_once = PTHREAD_ONCE_INIT;
static pthread_once_t sim_state_once = PTHREAD_ONCE_INIT;

static void make_mutex(void)
{
	pthread_mutexattr_t a;
	pthread_mutexattr_init(&a);
	pthread_mutexattr_settype(&a, PTHREAD_MUTEX_RECURSIVE);
	pthread_mutex_init(&sim_mutex, &a);
	pthread_mutexattr_destroy(&a);
}

void sim_lock(void)
{
	pthread_once(&sim_mutex_once, make_mutex);
	pthread_mutex_lock(&sim_mutex);
}

void sim_unlock(void)
{
	pthread_mutex_unlock(&sim_mutex);
}

static void set8(unsigned char d[8], unsigned b0, unsigned b1, unsigned b2, unsigned b3,
		 unsigned b4, unsigned b5, unsigned b6, unsigned b7)
{
	d[0] = b0; d[1] = b1; d[2] = b2; d[3] = b3; d[4] = b4; d[5] = b5; d[6] = b6; d[7] = b7;
}

static const char *lun_products[] = { "Virtual Disk", "Array Volume", "Data Disk" };

/* targets with disk LUNs; h = host index, n = port's running number in the host */
static void add_targets(sim_port *p, int h, int n, int ntargets, int nluns)
{
	static int ndev[SIM_MAX_HOSTS];
	int t, l, k;

	for (t = 0; t < ntargets && t < SIM_MAX_TARGETS; t++) {
		sim_target *tg = &p->targets[p->ntargets++];
		memset(tg, 0, sizeof(*tg));
		set8(tg->wwpn, 0x50, 0x00, 0x00, 0x4E, 0x57, h, n, 0x10 + t);
		set8(tg->wwnn, 0x50, 0x00, 0x00, 0x4E, 0x57, h, n, 0x00);
		tg->fcid = 0x010200 + (n << 4) + t;
		tg->bus = 0;
		tg->target_no = t;
		snprintf(tg->os_device, sizeof(tg->os_device), "/dev/sg%d", n * 4 + t);
		for (l = 0; l < nluns && l < SIM_MAX_LUNS; l++) {
			sim_lun *u = &tg->luns[tg->nluns++];
			memset(u, 0, sizeof(*u));
			u->lun = l;
			u->fcp_lun[1] = (unsigned char)l;
			snprintf(u->vendor, sizeof(u->vendor), "NORTHWND");
			snprintf(u->product, sizeof(u->product), "%s", lun_products[l % 3]);
			snprintf(u->revision, sizeof(u->revision), "0%d10", 1 + t);
			u->block_len = 512;
			u->blocks = (long long)(l + 1) * 20971520LL;   /* 10 GB steps */
			u->lun_type = 2;
			u->oas = 2;
			k = ndev[h]++;   /* disks are named in the order they are found on the host */
			if (k < 26)
				snprintf(u->os_device, sizeof(u->os_device), "/dev/sd%c", 'a' + k);
			else
				snprintf(u->os_device, sizeof(u->os_device), "/dev/sd%c%c", 'a' + k / 26 - 1, 'a' + k % 26);
		}
	}
}

static sim_adapter *new_adapter(sim_host *hs, int h, int cna)
{
	sim_adapter *a = &hs->adapters[hs->nadapters];
	int idx = hs->nadapters++;

	memset(a, 0, sizeof(*a));
	a->host = h;
	a->cna = cna;
	a->sli_mode = 4;
	a->bios_state = 1;
	a->temperature = 42 + idx;
	a->nports = 2;
	a->pci_bus = 3 + idx * 2;
	snprintf(a->driver_name, sizeof(a->driver_name), "nwfc");
	snprintf(a->driver_version, sizeof(a->driver_version), "8.3.5.1; nwfc 2.1");
	snprintf(a->kernel_version, sizeof(a->kernel_version), "1.20a2");
	if (!cna) {
		a->type_id = 0xF100;
		a->device_id = 0xF100;
		snprintf(a->model, sizeof(a->model), "NW-FC2200");
		snprintf(a->description, sizeof(a->description), "NW-FC2200 Northwind 16Gb 2-port PCIe Fibre Channel Adapter");
		snprintf(a->hw_version, sizeof(a->hw_version), "3100A00B");
		snprintf(a->fw_version, sizeof(a->fw_version), "2.10.4");
		snprintf(a->flash_fw, sizeof(a->flash_fw), "2.10.4");
		snprintf(a->boot_version, sizeof(a->boot_version), "1.40a3");
	} else {
		a->type_id = 0xE200;
		a->device_id = 0xE200;
		snprintf(a->hw_version, sizeof(a->hw_version), "0000000B");
		snprintf(a->fw_version, sizeof(a->fw_version), "4.6.142.10");
		snprintf(a->flash_fw, sizeof(a->flash_fw), "4.6.142.10");
		snprintf(a->boot_version, sizeof(a->boot_version), "4.6.142.10");
	}
	snprintf(a->serial, sizeof(a->serial), "NW%d%d%06d", cna ? 2 : 1, h, 100 + idx);
	return a;
}

static sim_port *new_port(sim_host *hs, int h, int adapter, int phys, int func, int sf);

/* a one-port FC-side adapter: kind HISF_MENLO (FCoE handled as FC), HISF_HARRIER (FC port on a NIC ASIC)
 * or HISF_LANCER (an SLI-4 FC adapter whose firmware is kept per adapter) */
static void build_small_adapter(sim_host *hs, int h, int kind)
{
	int a = hs->nadapters;
	sim_adapter *ad = new_adapter(hs, h, 0);
	sim_port *p;

	ad->nports = 1;
	if (kind == HISF_MENLO) {
		ad->type_id = ad->device_id = 0xF180;
		snprintf(ad->model, sizeof(ad->model), "NW-FE1100");
		snprintf(ad->description, sizeof(ad->description), "NW-FE1100 Northwind 10Gb 1-port FCoE Adapter");
		snprintf(ad->fw_version, sizeof(ad->fw_version), "1.8.2");
		snprintf(ad->flash_fw, sizeof(ad->flash_fw), "1.8.2");
		ad->sli_mode = 3;
	} else if (kind == HISF_LANCER) {
		ad->type_id = ad->device_id = 0xF320;
		snprintf(ad->model, sizeof(ad->model), "NW-FC3100");
		snprintf(ad->description, sizeof(ad->description), "NW-FC3100 Northwind 32Gb 1-port PCIe Fibre Channel Adapter");
		snprintf(ad->fw_version, sizeof(ad->fw_version), "12.0.193.14");
		snprintf(ad->flash_fw, sizeof(ad->flash_fw), "12.0.193.14");
	} else {
		ad->type_id = ad->device_id = 0xF210;
		snprintf(ad->model, sizeof(ad->model), "NW-FN2100");
		snprintf(ad->description, sizeof(ad->description), "NW-FN2100 Northwind 8Gb 1-port Fibre Channel Adapter on a network ASIC");
		snprintf(ad->fw_version, sizeof(ad->fw_version), "3.1.7");
		snprintf(ad->flash_fw, sizeof(ad->flash_fw), "3.1.7");
		snprintf(ad->nic_fw, sizeof(ad->nic_fw), "10.2.370.15");
		snprintf(ad->nic_flash_fw, sizeof(ad->nic_flash_fw), "10.2.370.15");
		ad->sli_mode = 3;
	}
	snprintf(ad->serial, sizeof(ad->serial), "NW%d%d%06d", kind == HISF_MENLO ? 3 : kind == HISF_HARRIER ? 4 : 5, h, 100 + a);
	p = new_port(hs, h, a, 0, 0, kind);
	if (kind == HISF_MENLO) {
		p->speed = 4;
		p->supported_speed = 4;
		p->target_mode = 1;
	} else if (kind == HISF_LANCER) {
		p->speed = 64;
		p->supported_speed = 16 | 32 | 64;
	} else {
		p->speed = 16;
		p->supported_speed = 8 | 16;
		p->port_type = 6;          /* an NL_Port on a public loop with its target */
	}
	add_targets(p, h, hs->nports - 1, 1, 2);
	if (p->port_type == 6)
		p->targets[0].fcid = (p->fcid & 0xFFFF00) | 0xE8;   /* the target's AL_PA on that loop */
}

static sim_port *new_port(sim_host *hs, int h, int adapter, int phys, int func, int sf)
{
	sim_port *p = &hs->ports[hs->nports];
	sim_adapter *a = &hs->adapters[adapter];
	int n = hs->nports++;

	memset(p, 0, sizeof(*p));
	p->host = h;
	p->adapter = adapter;
	p->phys_port = phys;
	p->function = func;
	p->special_features = sf;
	p->flags = (h == 0 ? LOCAL_HBA_FLAG : 0) | (unsigned)a->type_id;
	p->link = LINK_UP;
	p->phys_link = LINK_UP;
	p->enabled = 1;
	p->beacon = 2;
	p->port_type = 5;
	p->fcid = 0x010100 + (h << 8) + n;
	p->mtu = 1500;
	p->speed_mode = 1;
	p->cable_len = -1;
	p->reset_time = (long long)time(NULL) - 3600 * (n + 1);
	p->stat_base = 50000 + n * 7000;
	set8(p->fabric, 0x10, 0x00, 0x00, 0x4E, 0x57, 0xFA, 0xB0, 0x01);
	set8(p->mac, 0x02, 0x4E, 0x57, h, adapter * 16 + phys * 4 + func, 0x01, 0, 0);
	memcpy(p->perm_mac, p->mac, 8);
	if (!(sf & HISF_MULTI_FUNC) || (sf & HISF_FCOE)) {
		set8(p->wwpn, 0x10, 0x00, 0x00, 0x00, 0x4E, 0x57, h, 0x10 * (adapter + 1) + n);
		set8(p->wwnn, 0x20, 0x00, 0x00, 0x00, 0x4E, 0x57, h, 0x10 * (adapter + 1) + n);
		memcpy(p->key, p->wwpn, 8);
	} else {
		memcpy(p->key, p->mac, 8);
	}
	if (a->cna) {
		p->speed = 4;             /* 10G */
		p->supported_speed = 4;
		snprintf(p->configured_speed, sizeof(p->configured_speed), "10Gb");
		p->interface_type = 4;
	} else {
		p->speed = 32;            /* 16G */
		p->supported_speed = 8 | 16 | 32;
		snprintf(p->configured_speed, sizeof(p->configured_speed), "Auto Detect");
	}
	if (sf & (HISF_ISCSI | HISF_NIC)) {
		p->ip[0] = 192; p->ip[1] = 168; p->ip[2] = 10 + h; p->ip[3] = 10 + n;
		p->netmask[0] = 255; p->netmask[1] = 255; p->netmask[2] = 255; p->netmask[3] = 0;
		p->gateway[0] = 192; p->gateway[1] = 168; p->gateway[2] = 10 + h; p->gateway[3] = 1;
	}
	if (sf & HISF_ISCSI)
		sim_iscsi_default_name(p, p->iscsi_name, sizeof(p->iscsi_name));
	return p;
}

/* "iqn.2004-01.com.northwind:<model in lower case>-<last three MAC bytes>" */
void sim_iscsi_default_name(sim_port *p, char *buf, int size)
{
	char m[32];
	int i;

	for (i = 0; sim_adapter_of(p)->model[i] && i < 31; i++)
		m[i] = tolower((unsigned char)sim_adapter_of(p)->model[i]);
	m[i] = 0;
	snprintf(buf, size, "iqn.2004-01.com.northwind:%s-%02x%02x%02x", m, p->mac[3], p->mac[4], p->mac[5]);
}

static void build_fc_adapter(sim_host *hs, int h)
{
	int a = hs->nadapters;
	sim_port *p;

	new_adapter(hs, h, 0);
	p = new_port(hs, h, a, 0, 0, 0);
	add_targets(p, h, hs->nports - 1, 2, 3);
	p = new_port(hs, h, a, 1, 1, 0);
	p->link = LINK_DOWN;
	p->phys_link = LINK_DOWN;
	p->speed = 0;
	add_targets(p, h, hs->nports - 1, 1, 2);
}

static void build_cna_adapter(sim_host *hs, int h, const char *model)
{
	int a = hs->nadapters, phys;
	sim_port *p;
	sim_adapter *ad = new_adapter(hs, h, 1);

	snprintf(ad->model, sizeof(ad->model), "%s", model);
	snprintf(ad->description, sizeof(ad->description), "%s Northwind 10Gb 2-port PCIe Converged Network Adapter", model);
	/* physical port 1 is a 10GBASE-T port */
	for (phys = 0; phys < 2; phys++) {
		int t = phys ? HISF_10GBASET : 0;
		new_port(hs, h, a, phys, phys * 3 + 0, HISF_MULTI_FUNC | HISF_NIC | t);
		new_port(hs, h, a, phys, phys * 3 + 1, HISF_MULTI_FUNC | HISF_ISCSI | t);
		p = new_port(hs, h, a, phys, phys * 3 + 2, HISF_MULTI_FUNC | HISF_FCOE | t);
		p->pfc_throttle = phys ? 0 : 1;   /* the first port's FCoE function offers PFC throttle, off */
		add_targets(p, h, hs->nports - 1, 1, 2);
	}
	for (phys = hs->nports - 6; phys < hs->nports; phys++)
		if (hs->ports[phys].special_features & HISF_10GBASET)
			hs->ports[phys].interface_type = 7;
}

static unsigned int local_ip(void)
{
	struct ifaddrs *ifs, *i;
	unsigned int ip = 0x7F000001;

	if (getifaddrs(&ifs) != 0)
		return ip;
	for (i = ifs; i; i = i->ifa_next) {
		if (i->ifa_addr && i->ifa_addr->sa_family == AF_INET) {
			unsigned int a = ntohl(((struct sockaddr_in *)i->ifa_addr)->sin_addr.s_addr);
			if ((a >> 24) != 127) {
				ip = a;
				break;
			}
		}
	}
	freeifaddrs(ifs);
	return ip;
}

static void build_state(void)
{
	sim_host *hs = sim_local;

	sim_lock();
	memset(sim_hosts, 0, sizeof(sim_hosts));
	hs->used = 1;
	if (gethostname(hs->name, sizeof(hs->name) - 1) != 0 || hs->name[0] == 0)
		snprintf(hs->name, sizeof(hs->name), "localhost");
	snprintf(hs->address, sizeof(hs->address), "%s", hs->name);
	snprintf(hs->platform, sizeof(hs->platform), "Linux");
	snprintf(hs->os_version, sizeof(hs->os_version), "Linux 5.x x86_64");
	set8(hs->proxy, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01);
	hs->ip = local_ip();
	build_fc_adapter(hs, 0);
	build_cna_adapter(hs, 0, "NW-CN4200");
	build_cna_adapter(hs, 0, "NW-CN5200");
	hs->adapters[hs->nadapters - 1].skyhawk = 1;
	build_small_adapter(hs, 0, HISF_MENLO);
	build_small_adapter(hs, 0, HISF_HARRIER);
	build_small_adapter(hs, 0, HISF_LANCER);
	sim_unlock();
}

void sim_init(void)
{
	pthread_once(&sim_state_once, build_state);
}

sim_host *sim_add_remote_host(const char *name, const char *address, unsigned int ip, int cim)
{
	int h;
	sim_host *hs;

	sim_init();
	for (h = 1; h < SIM_MAX_HOSTS; h++)
		if (!sim_hosts[h].used)
			break;
	if (h == SIM_MAX_HOSTS)
		return NULL;
	hs = &sim_hosts[h];
	memset(hs, 0, sizeof(*hs));
	hs->used = 1;
	hs->remote = 1;
	hs->cim = cim;
	snprintf(hs->name, sizeof(hs->name), "%s", name);
	snprintf(hs->address, sizeof(hs->address), "%s", address);
	snprintf(hs->platform, sizeof(hs->platform), "Linux");
	snprintf(hs->os_version, sizeof(hs->os_version), "Linux 5.x x86_64");
	hs->ip = ip;
	set8(hs->proxy, cim ? 0xFE : 0xFF, 0, 0, 0, (ip >> 24) & 0xFF, (ip >> 16) & 0xFF, (ip >> 8) & 0xFF, ip & 0xFF);
	build_fc_adapter(hs, h);
	return hs;
}

void sim_remove_host(sim_host *h)
{
	if (h != NULL && h != sim_local)
		memset(h, 0, sizeof(*h));
}

sim_port *sim_port_by_wwn(const unsigned char key[8])
{
	int h, i;

	sim_init();
	for (h = 0; h < SIM_MAX_HOSTS; h++) {
		sim_host *hs = &sim_hosts[h];
		if (!hs->used)
			continue;
		for (i = 0; i < hs->nports; i++)
			if (memcmp(hs->ports[i].key, key, 8) == 0 || memcmp(hs->ports[i].wwpn, key, 8) == 0)
				return &hs->ports[i];
	}
	return sim_port_by_mac(key);
}

sim_port *sim_port_by_mac(const unsigned char mac[8])
{
	int h, i;
	static const unsigned char zero[6];

	sim_init();
	if (memcmp(mac, zero, 6) == 0)
		return NULL;
	for (h = 0; h < SIM_MAX_HOSTS; h++) {
		sim_host *hs = &sim_hosts[h];
		if (!hs->used)
			continue;
		for (i = 0; i < hs->nports; i++)
			if (hs->ports[i].special_features & (HISF_NIC | HISF_ISCSI | HISF_FCOE))
				if (memcmp(hs->ports[i].mac, mac, 6) == 0)
					return &hs->ports[i];
	}
	return NULL;
}

sim_port *sim_port_j(JNIEnv *env, jobject wwnOrMac)
{
	unsigned char b[8];

	if (wwnOrMac == NULL || jx_bytes8(env, wwnOrMac, b) != 0)
		return NULL;
	return sim_port_by_wwn(b);
}

sim_port *sim_port_pj(JNIEnv *env, jobject proxy, jobject wwnOrMac)
{
	sim_port *p = sim_port_j(env, wwnOrMac);
	unsigned char b[8];
	static const unsigned char zero[8];

	if (p != NULL && proxy != NULL && jx_bytes8(env, proxy, b) == 0 &&
	    memcmp(b, zero, 8) != 0 && memcmp(b, sim_host_of(p)->proxy, 8) != 0)
		return NULL;
	return p;
}

int sim_port_slot(sim_port *p)
{
	return p->host * SIM_MAX_PORTS + (int)(p - sim_hosts[p->host].ports);
}

sim_adapter *sim_adapter_of(sim_port *p)
{
	return p ? &sim_hosts[p->host].adapters[p->adapter] : NULL;
}

sim_host *sim_host_of(sim_port *p)
{
	return p ? &sim_hosts[p->host] : NULL;
}

sim_host *sim_host_by_proxy(const unsigned char proxy[8])
{
	int h;

	sim_init();
	for (h = 0; h < SIM_MAX_HOSTS; h++)
		if (sim_hosts[h].used && memcmp(sim_hosts[h].proxy, proxy, 8) == 0)
			return &sim_hosts[h];
	return NULL;
}

sim_target *sim_target_by_wwn(sim_port *p, const unsigned char wwpn[8])
{
	int t;

	if (p == NULL)
		return NULL;
	for (t = 0; t < p->ntargets; t++)
		if (memcmp(p->targets[t].wwpn, wwpn, 8) == 0)
			return &p->targets[t];
	return NULL;
}

/* ---------------- initIDs ---------------- */

JNIEXPORT jint JNICALL Java_RmApiJni_initIDs(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	sim_init();
	return 0;
}
