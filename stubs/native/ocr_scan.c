// Stand-in for the NetEase native OCR engine libocr_scan (not served): finds the card as the largest bright rectangle in the guide box.
#include <jni.h>
#include <stdlib.h>
#include <unistd.h>

static int ready;

JNIEXPORT jboolean JNICALL Java_com_netease_nis_ocr_OcrEngine_init(JNIEnv *env, jclass c, jstring path, jstring dir) {
    if (dir == NULL) return JNI_FALSE;
    const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
    ready = access(d, W_OK) == 0; // the crops are written there
    (*env)->ReleaseStringUTFChars(env, dir, d);
    return ready ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_netease_nis_ocr_OcrEngine_destroy(JNIEnv *env, jclass c) {
    ready = 0;
}

static unsigned char clip(int v) {
    return v < 0 ? 0 : v > 255 ? 255 : v;
}

// data: an NV21 frame; points: guide box left, right, top, bottom and the view's width, height.
// The crop (BGR) goes to the Mat at front or back, as the flag says.
JNIEXPORT jboolean JNICALL Java_com_netease_nis_ocr_OcrEngine_ocrScan(JNIEnv *env, jclass c, jbyteArray data, jint w, jint h,
        jintArray points, jboolean front, jlong frontMat, jlong backMat) {
    if (!ready || w <= 0 || h <= 0 || (*env)->GetArrayLength(env, data) < w * h * 3 / 2) return JNI_FALSE;
    int x0 = 0, x1 = w, y0 = 0, y1 = h;
    if (points != NULL && (*env)->GetArrayLength(env, points) >= 6) {
        jint p[6];
        (*env)->GetIntArrayRegion(env, points, 0, 6, p);
        if (p[4] > 0 && p[5] > 0 && p[1] > p[0] && p[3] > p[2]) {
            x0 = p[0] * w / p[4]; x1 = p[1] * w / p[4]; y0 = p[2] * h / p[5]; y1 = p[3] * h / p[5];
            if (x0 < 0) x0 = 0;
            if (y0 < 0) y0 = 0;
            if (x1 > w) x1 = w;
            if (y1 > h) y1 = h;
        }
    }
    int rw = x1 - x0, rh = y1 - y0;
    if (rw < 8 || rh < 8) return JNI_FALSE;
    unsigned char *f = (unsigned char *) (*env)->GetByteArrayElements(env, data, NULL);
    int lo = 255, hi = 0;
    for (int y = y0; y < y1; y++) {
        for (int x = x0; x < x1; x++) {
            int v = f[y * w + x];
            if (v < lo) lo = v;
            if (v > hi) hi = v;
        }
    }
    int t = (lo + hi) / 2, n = rw * rh, best = 0, bx0 = 0, bx1 = 0, by0 = 0, by1 = 0, edge = 1;
    unsigned char *seen = calloc(n, 1);
    int *stack = malloc(sizeof(int) * n);
    // 4-connected bright regions inside the guide box; keep the largest
    for (int i = 0; hi - lo >= 48 && i < n; i++) {
        if (seen[i] || f[(y0 + i / rw) * w + x0 + i % rw] <= t) continue;
        int top = 0, count = 0, ax0 = rw, ax1 = 0, ay0 = rh, ay1 = 0;
        seen[i] = 1;
        stack[top++] = i;
        while (top > 0) {
            int k = stack[--top], x = k % rw, y = k / rw;
            count++;
            if (x < ax0) ax0 = x;
            if (x > ax1) ax1 = x;
            if (y < ay0) ay0 = y;
            if (y > ay1) ay1 = y;
            int nb[4] = {x > 0 ? k - 1 : -1, x < rw - 1 ? k + 1 : -1, y > 0 ? k - rw : -1, y < rh - 1 ? k + rw : -1};
            for (int j = 0; j < 4; j++) {
                int q = nb[j];
                if (q >= 0 && !seen[q] && f[(y0 + q / rw) * w + x0 + q % rw] > t) {
                    seen[q] = 1;
                    stack[top++] = q;
                }
            }
        }
        if (count > best) {
            best = count; bx0 = ax0; bx1 = ax1; by0 = ay0; by1 = ay1;
            edge = ax0 == 0 || ay0 == 0 || ax1 == rw - 1 || ay1 == rh - 1;
        }
    }
    free(seen);
    free(stack);
    int cw = bx1 - bx0 + 1, ch = by1 - by0 + 1;
    // a card: wholly inside the box, at least half its width, and filling its own bounds
    jboolean found = best > 0 && !edge && cw * 2 >= rw && best * 10 >= cw * ch * 9;
    if (found) {
        unsigned char *bgr = malloc(cw * ch * 3);
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int fx = x0 + bx0 + x, fy = y0 + by0 + y;
                int Y = f[fy * w + fx], o = w * h + (fy / 2) * w + (fx & ~1);
                int V = f[o] - 128, U = f[o + 1] - 128;
                unsigned char *px = bgr + (y * cw + x) * 3;
                px[0] = clip(Y + (1814 * U) / 1000);
                px[1] = clip(Y - (344 * U + 714 * V) / 1000);
                px[2] = clip(Y + (1402 * V) / 1000);
            }
        }
        // the Mat is filled through OpenCV's own Java binding (CV_8UC3 = 16)
        jclass mat = (*env)->FindClass(env, "org/opencv/core/Mat");
        jmethodID create = mat ? (*env)->GetStaticMethodID(env, mat, "n_create", "(JIII)V") : NULL;
        jmethodID put = create ? (*env)->GetStaticMethodID(env, mat, "nPutB", "(JIII[B)I") : NULL;
        jbyteArray out = put ? (*env)->NewByteArray(env, cw * ch * 3) : NULL;
        if (out != NULL) {
            jlong target = front ? frontMat : backMat;
            (*env)->SetByteArrayRegion(env, out, 0, cw * ch * 3, (jbyte *) bgr);
            (*env)->CallStaticVoidMethod(env, mat, create, target, ch, cw, 16);
            if (!(*env)->ExceptionCheck(env)) (*env)->CallStaticIntMethod(env, mat, put, target, 0, 0, cw * ch * 3, out);
        }
        free(bgr);
        found = out != NULL && !(*env)->ExceptionCheck(env);
    }
    (*env)->ReleaseByteArrayElements(env, data, (jbyte *) f, JNI_ABORT);
    return found;
}
