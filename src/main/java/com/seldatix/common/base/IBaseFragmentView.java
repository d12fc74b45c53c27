package com.seldatix.common.base;

/**
 * The view of a presenter that a fragment shows.
 */
public interface IBaseFragmentView {
}
