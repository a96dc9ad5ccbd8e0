/*
 * Stand-in for the adapter management library (librmapijni): port statistics. The counters of a
 * port with its link up grow with the seconds since they were last cleared or the adapter was reset;
 * clearing them restarts that clock, not the link-up time (reset_time).
 */
#include <stdio.h>
#include <time.h>
#include "rmapijni.h"

JNIEXPORT jint JNICALL Java_RmApiJni_JniGetPortStatistics(JNIEnv *env, jobject self, jobject proxy, jobject wwn, jobject o, jboolean refresh)
{
	sim_port *p;
	jlong secs, up, tx, rx, io, errs, base;
	int st;

	if (o == NULL)
		return RM_ERROR;
	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p == NULL) {
		sim_unlock();
		return RM_ERROR;
	}
	if (sim_adapter_of(p)->temperature >= 105) {
		sim_unlock();
		return 231;
	}
	secs = (jlong)time(NULL) - (p->stat_time > p->reset_time ? p->stat_time : p->reset_time);
	if (secs < 0)
		secs = 0;
	up = (p->enabled && p->link == LINK_UP) ? 1 : 0;
	base = p->stat_base;
	tx = up * (secs * 1200 + base);
	rx = up * (secs * 1500 + base);
	io = up * (secs * 240 + base / 5);
	errs = p->link == LINK_UP ? 0 : 1 + secs / 600;
	st = jx_call_void(env, o, "SetHbaPortStatistics", "(JJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJ)V",
		secs,                   /* secondsSinceLastReset */
		tx, tx * 520,           /* txFrames, txWords */
		rx, rx * 520,           /* rxFrames, rxWords */
		(jlong)0, errs,         /* lipCount, nosCount */
		(jlong)0, (jlong)0,     /* errorFrames, dumpedFrames */
		errs, errs, errs,       /* linkFailure, lossOfSync, lossOfSignal */
		(jlong)0, (jlong)0, (jlong)0,   /* primitiveSeqProtocolErr, invalidTxWord, invalidCRC */
		tx * 2, rx * 2,         /* txKB, rxKB */
		tx / 8, rx / 8,         /* tx/rx sequences */
		io / 2, io / 2,         /* exchanges originator / responder */
		up * 64, up * (jlong)p->ntargets,  /* active XRI, RPI */
		(jlong)0, (jlong)0,     /* P_BSY, F_BSY */
		1 + errs,               /* linkTransitionCount */
		(jlong)0, (jlong)0, (jlong)0,   /* primarySeqTimeout, elasticBufOverrun, arbitrationTimeout */
		io / 3, io - io / 3,    /* write / read IOs */
		(io / 3) * 64, (io - io / 3) * 64,  /* write / read KB */
		io,                     /* totalIoCount */
		(jlong)0, (jlong)0, (jlong)0, (jlong)0,  /* noRcvBuffer, queueDepthOverflow, dropped, aborted */
		up * 4,                 /* outstandingIoCount */
		(jlong)0, (jlong)0, (jlong)0, (jlong)0, (jlong)0,  /* status, queueFull, sense, residualOver/Under */
		(jlong)0, up * ((jlong)time(NULL) - p->reset_time), (jlong)0, tx, (jlong)0);       /* mdiPll, mdiLinkUptime, emi, phyFrames, mdiCrc8 */
	sim_unlock();
	return st;
}

JNIEXPORT jint JNICALL Java_RmApiJni_JniResetPortStatistics(JNIEnv *env, jobject self, jobject proxy, jobject wwn)
{
	sim_port *p;

	sim_lock();
	p = sim_port_pj(env, proxy, wwn);
	if (p != NULL) {
		p->stat_time = (long long)time(NULL);
		p->stat_base = 0;
	}
	sim_unlock();
	return p ? RM_OK : RM_ERROR;
}

/* the 10GBASE-T PHY counters are the phy* part of the same clock */
JNIEXPORT jint JNICALL Java_RmApiJni_JniClear10GBaseTCounters(JNIEnv *env, jobject self, jobject proxy, jobject wwn)
{
	return Java_RmApiJni_JniResetPortStatistics(env, self, proxy, wwn);
}
