/*
 * Implements a java.util List of Integer whose elements live in a native int vector rather than in
 * Java memory. Each standard list method forwards to a private do* helper that passes the stored
 * address to a native call. Methods that add or remove elements bump the inherited modCount first,
 * so iterators from AbstractList fail fast after such changes. Constructors either allocate and
 * own a new native vector or wrap an existing address, and delete() frees only an owned one.
 */
package jaltator;

import java.util.AbstractList;
import java.util.RandomAccess;

public class intVector extends AbstractList<Integer> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected intVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(intVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_bh1792JNI.delete_intVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Starts from an empty native vector and appends the elements in order, so {3, 1} gives size 2
   * with 3 at index 0. A null array throws NullPointerException.
   */
  public intVector(int[] initialElements) {
    this();
    for (int element : initialElements) {
      add(element);
    }
  }

  /**
   * Each Integer is unboxed to int, so a null element throws NullPointerException part-way
   * through, after the earlier elements were already appended.
   */
  public intVector(Iterable<Integer> initialElements) {
    this();
    for (int element : initialElements) {
      add(element);
    }
  }

  public Integer get(int index) {
    return doGet(index);
  }

  /**
   * e is unboxed before doSet runs, so a null e throws NullPointerException without reaching
   * native code.
   */
  public Integer set(int index, Integer e) {
    return doSet(index, e);
  }

  public boolean add(Integer e) {
    // Returns true unconditionally, so the list reports every add as a change. modCount rises
    // before the native append, which marks open iterators stale.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Integer e) {
    modCount++;
    doAdd(index, e);
  }

  public Integer remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * Replaces AbstractList's element-by-element removal with one native range call. subList(from,
   * to).clear() reaches this method.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public intVector() {
    this(javaupm_bh1792JNI.new_intVector__SWIG_0(), true);
  }

  /**
   * Builds a new owned native vector from other's address. Passing other as well keeps it
   * reachable during the call, and a null other becomes address 0.
   */
  public intVector(intVector other) {
    this(javaupm_bh1792JNI.new_intVector__SWIG_1(intVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return javaupm_bh1792JNI.intVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    javaupm_bh1792JNI.intVector_reserve(swigCPtr, this, n);
  }

  /**
   * Asks the native side directly instead of going through size().
   */
  public boolean isEmpty() {
    return javaupm_bh1792JNI.intVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    javaupm_bh1792JNI.intVector_clear(swigCPtr, this);
  }

  /**
   * Creates an owned native vector from count with no Java-side check, so a negative count reaches
   * native code unchanged.
   */
  public intVector(int count) {
    this(javaupm_bh1792JNI.new_intVector__SWIG_2(count), true);
  }

  public intVector(int count, int value) {
    this(javaupm_bh1792JNI.new_intVector__SWIG_3(count, value), true);
  }

  private int doSize() {
    return javaupm_bh1792JNI.intVector_doSize(swigCPtr, this);
  }

  private void doAdd(int x) {
    javaupm_bh1792JNI.intVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, int x) {
    javaupm_bh1792JNI.intVector_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private int doRemove(int index) {
    return javaupm_bh1792JNI.intVector_doRemove(swigCPtr, this, index);
  }

  private int doGet(int index) {
    return javaupm_bh1792JNI.intVector_doGet(swigCPtr, this, index);
  }

  private int doSet(int index, int val) {
    return javaupm_bh1792JNI.intVector_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    javaupm_bh1792JNI.intVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
