/* SWIG interface of the jaltator Java binding: the C API, the C++ class BH1792 and the int vectors. */
%module javaupm_bh1792

%include "stdint.i"
%include "enumtypesafe.swg"
%include "std_string.i"
%include "std_vector.i"
%include "exception.i"

%{
#include "bh1792.hpp"
%}

%exception {
    try {
        $action
    } catch (std::exception &e) {
        SWIG_exception(SWIG_RuntimeError, e.what());
    }
}

%ignore std::vector< int >::vector(jint, int const &);
%ignore std::vector< std::vector< int > >::vector(jint, std::vector< int > const &);
%extend std::vector {
    vector(jint count) {
        return new std::vector< T >(count);
    }
    vector(jint count, T value) {
        return new std::vector< T >(count, value);
    }
}
%template(intVector) std::vector<int>;
%template(intVector2D) std::vector<std::vector<int> >;

/* InstallISR(int pin, Runnable): the native ISR attaches the interrupt thread and calls run(). */
%{
#include <map>

static JavaVM *isr_jvm;
static std::map<BH1792 *, jobject> isr_runnables;

static void java_isr(void *runnable)
{
    JNIEnv *env;
    isr_jvm->AttachCurrentThread((void **)&env, NULL);
    jobject target = (jobject)runnable;
    env->CallVoidMethod(target, env->GetMethodID(env->GetObjectClass(target), "run", "()V"));
    isr_jvm->DetachCurrentThread();
}
%}
%typemap(jni) jobject runnable "jobject"
%typemap(jtype) jobject runnable "Runnable"
%typemap(jstype) jobject runnable "Runnable"
%typemap(javain) jobject runnable "$javainput"
%typemap(in) jobject runnable {
    jenv->GetJavaVM(&isr_jvm);
    $1 = jenv->NewGlobalRef($input);
}

%include "bh1792.h"
%include "bh1792.hpp"

%extend BH1792 {
    void InstallISR(int pin, jobject runnable) {
        JNIEnv *env;
        isr_jvm->GetEnv((void **)&env, JNI_VERSION_1_6);
        jobject previous = isr_runnables[$self];
        $self->InstallISR(pin, java_isr, runnable);
        isr_runnables[$self] = runnable;
        if (previous != NULL)
            env->DeleteGlobalRef(previous);
    }
}

%inline %{
const char *getVersion()
{
    return JALTATOR_VERSION;
}
%}

%pragma(java) jniclasscode=%{
    static {
        System.loadLibrary("javaupm_bh1792");
    }
%}
