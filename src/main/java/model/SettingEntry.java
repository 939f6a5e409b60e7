/*
 * Mutable record for one settings screen, filled by overloaded constructors for each way of
 * opening it: an explicit package and class, an action, both, a class of this app, or a list of
 * candidates. Fields a constructor does not take stay null or zero. Code that reads an entry must
 * therefore check which of packageName, className, action and candidates are set.
 */
package model;

import java.util.List;

/**
 * One screen of the hidden-settings catalogue: its title and summary string resources, the English
 * description, and what opens it (a component, an action, or a list of candidate components).
 */
public final class SettingEntry {
    public int title;
    public int summary;
    public String description;
    public String packageName;
    public String className;
    public String action;
    /** Candidate components tried in order; each holds only packageName and className. */
    public List<SettingEntry> candidates;
    /** Title of the category the entry is shown under, set when it is bound or found. */
    public String category;

    public SettingEntry(int title, int summary, String description, String packageName, String className) {
        this.title = title;
        this.summary = summary;
        this.description = description;
        this.packageName = packageName;
        this.className = className;
    }

    public SettingEntry(String description, String action, int title, int summary) {
        this.description = description;
        this.action = action;
        this.title = title;
        this.summary = summary;
    }

    /**
     * This is the candidate form: title and summary stay 0, so such an entry has no text of its
     * own.
     */
    public SettingEntry(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    public SettingEntry(String description, String packageName, String className, String action, int title, int summary) {
        this.description = description;
        this.packageName = packageName;
        this.className = className;
        this.action = action;
        this.title = title;
        this.summary = summary;
    }

    /**
     * A class of this app itself ("Game:" entries). The trailing int only tells this form apart
     * from the (description, action, title, summary) one.
     */
    public SettingEntry(String description, String className, int title, int summary, int unused) {
        this.description = description;
        this.className = className;
        this.title = title;
        this.summary = summary;
    }

    /**
     * Of the opening fields only candidates is set; packageName, className and action stay null.
     */
    public SettingEntry(List<SettingEntry> candidates, String description, int title, int summary) {
        this.candidates = candidates;
        this.description = description;
        this.title = title;
        this.summary = summary;
    }
}
