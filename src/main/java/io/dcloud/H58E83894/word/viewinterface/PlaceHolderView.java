package io.dcloud.H58E83894.word.viewinterface;

/**
 * States of a placeholder shown in place of content: loading, empty, error, network error or ok.
 */
public interface PlaceHolderView {

    void triggerEmpty();

    void triggerEmptyText(String tip);

    void triggerNeterrot();

    void triggerError(int errorId);

    void triggerError(String errorDetailMsg);

    void triggerLoading();

    void triggerOk();

    void triggerOkOrEmpty(boolean isOK);
}
