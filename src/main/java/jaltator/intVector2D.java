/*
 * Implements a java.util List whose elements are intVector wrappers, backed by a native vector of
 * int vectors. Public list methods bump modCount and forward to private do* helpers, which pass
 * the outer address and each element's address to native calls. Results come back wrapped with
 * different ownership: get yields a wrapper that never frees native memory, while remove and set
 * yield wrappers that free their address when deleted. Allocation and delete() follow the same
 * owned/unowned rule as intVector.
 */
package jaltator;

import java.util.AbstractList;
import java.util.RandomAccess;

public class intVector2D extends AbstractList<intVector> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected intVector2D(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(intVector2D obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_bh1792JNI.delete_intVector2D(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Appends each element in order through add, so modCount rises once per element. A null element
   * is not rejected here and is passed as address 0.
   */
  public intVector2D(intVector[] initialElements) {
    this();
    for (intVector element : initialElements) {
      add(element);
    }
  }

  public intVector2D(Iterable<intVector> initialElements) {
    this();
    for (intVector element : initialElements) {
      add(element);
    }
  }

  public intVector get(int index) {
    return doGet(index);
  }

  public intVector set(int index, intVector e) {
    return doSet(index, e);
  }

  /**
   * Always returns true. modCount is incremented before the native call so that open iterators
   * notice the structural change.
   */
  public boolean add(intVector e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, intVector e) {
    modCount++;
    doAdd(index, e);
  }

  public intVector remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * subList(from, to).clear() lands here and removes the range in one native call.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public intVector2D() {
    this(javaupm_bh1792JNI.new_intVector2D__SWIG_0(), true);
  }

  /**
   * Passes both other's address and other itself, and the resulting new native vector is owned by
   * this wrapper.
   */
  public intVector2D(intVector2D other) {
    this(javaupm_bh1792JNI.new_intVector2D__SWIG_1(intVector2D.getCPtr(other), other), true);
  }

  public long capacity() {
    return javaupm_bh1792JNI.intVector2D_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    javaupm_bh1792JNI.intVector2D_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return javaupm_bh1792JNI.intVector2D_isEmpty(swigCPtr, this);
  }

  public void clear() {
    javaupm_bh1792JNI.intVector2D_clear(swigCPtr, this);
  }

  public intVector2D(int count) {
    this(javaupm_bh1792JNI.new_intVector2D__SWIG_2(count), true);
  }

  /**
   * value may be null, which reaches native code as address 0.
   */
  public intVector2D(int count, intVector value) {
    this(javaupm_bh1792JNI.new_intVector2D__SWIG_3(count, intVector.getCPtr(value), value), true);
  }

  private int doSize() {
    return javaupm_bh1792JNI.intVector2D_doSize(swigCPtr, this);
  }

  private void doAdd(intVector x) {
    // Passes x's address alongside x itself; a null x becomes address 0.
    javaupm_bh1792JNI.intVector2D_doAdd__SWIG_0(swigCPtr, this, intVector.getCPtr(x), x);
  }

  private void doAdd(int index, intVector x) {
    javaupm_bh1792JNI.intVector2D_doAdd__SWIG_1(swigCPtr, this, index, intVector.getCPtr(x), x);
  }

  private intVector doRemove(int index) {
    // Returned wrapper is owned, so its delete() or finalization frees the address that came back
    // from native code.
    return new intVector(javaupm_bh1792JNI.intVector2D_doRemove(swigCPtr, this, index), true);
  }

  private intVector doGet(int index) {
    // Returned wrapper is not owned: calling delete() on it or finalizing it only zeroes its
    // address and never frees native memory.
    return new intVector(javaupm_bh1792JNI.intVector2D_doGet(swigCPtr, this, index), false);
  }

  private intVector doSet(int index, intVector val) {
    // Like doRemove, the result is owned and frees its native address when deleted.
    return new intVector(javaupm_bh1792JNI.intVector2D_doSet(swigCPtr, this, index, intVector.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    javaupm_bh1792JNI.intVector2D_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
