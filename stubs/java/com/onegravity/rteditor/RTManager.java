// Stands in for Android-RTEditor's RTManager (com.onegravity.rteditor; not served): joins the
// registered editors and a toolbar; effects picked on the toolbar go to the focused editor's
// selection, and the toolbar shows the effects there.
package com.onegravity.rteditor;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import com.onegravity.rteditor.api.RTApi;

import java.util.ArrayList;
import java.util.List;

public class RTManager implements j {

    /** ToolbarVisibility */
    public enum a_2 {
        /**
         * Only SHOW and HIDE are defined; the library's ToolbarVisibility also has AUTOMATIC,
         * which shows the toolbar only while a rich-text editor has focus.
         */
        SHOW, HIDE
    }

    private final RTApi api;
    private final List<RTEditText> editors = new ArrayList<>();
    private i toolbar;
    private ViewGroup toolbarContainer;

    public RTManager(RTApi api, Bundle savedInstanceState) {
        this.api = api;
    }

    /**
     * useRichTextEditing is ignored here, while the library passes it on to the editor to switch
     * rich editing on or off.
     */
    public void registerEditor(RTEditText editor, boolean useRichTextEditing) {
        editors.add(editor);
        editor.manager = this;
    }

    public void unregisterEditor(RTEditText editor) {
        editors.remove(editor);
        editor.manager = null;
    }

    /** registerToolbar */
    public void a(ViewGroup container, i toolbar) {
        this.toolbar = toolbar;
        toolbarContainer = container;
        toolbar.a(container);
        toolbar.a(this);
    }

    /** setToolbarVisibility */
    public void a(a_2 visibility) {
        if (toolbarContainer != null) {
            toolbarContainer.setVisibility(visibility == a_2.SHOW ? View.VISIBLE : View.GONE);
        }
    }

    /** Editors keep their own text state; the manager holds nothing else worth saving. */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy(boolean isFinishing) {
        if (toolbar != null) {
            toolbar.a();
            toolbar = null;
        }
        for (RTEditText editor : editors) {
            editor.manager = null;
        }
        editors.clear();
    }

    /** onEffectSelected: applies the effect to the focused editor's selection. */
    @Override
    public void a(com.onegravity.rteditor.c.j effect, Object value) {
        for (RTEditText editor : editors) {
            if (editor.hasFocus()) {
                Editable text = editor.getText();
                int start = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
                int end = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
                effect.apply(text, Math.max(start, 0), Math.max(end, 0), value);
                updateToolbar(editor);
                return;
            }
        }
    }

    void updateToolbar(RTEditText editor) {
        if (toolbar == null || !editor.hasFocus()) {
            return;
        }
        Editable text = editor.getText();
        int start = Math.max(0, Math.min(editor.getSelectionStart(), editor.getSelectionEnd()));
        int end = Math.max(0, Math.max(editor.getSelectionStart(), editor.getSelectionEnd()));
        // Only bold, italic, underline, size and colour are sent; the library also updates
        // strikethrough, sub- and superscript, lists, alignment, font and background colour.
        toolbar.a(com.onegravity.rteditor.c.j.a.valueAt(text, start, end) != null);
        toolbar.b(com.onegravity.rteditor.c.j.b.valueAt(text, start, end) != null);
        toolbar.c(com.onegravity.rteditor.c.j.c.valueAt(text, start, end) != null);
        Object size = com.onegravity.rteditor.c.j.g.valueAt(text, start, end);
        toolbar.a(size == null ? 0 : (Integer) size);
        Object color = com.onegravity.rteditor.c.j.h.valueAt(text, start, end);
        if (color == null) {
            toolbar.d();
        } else {
            toolbar.b((Integer) color);
        }
    }
}
