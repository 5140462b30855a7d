/*
 * Names the mock-exam sections and maps each one to the lowercase string used for it, with
 * MOCK_ALL covering the whole exam.
 */
package io.dcloud.H58E83894.data.make.mockexam;

public enum MockExamType {
    MOCK_LISTEN("listen"),
    MOCK_READ("read"),
    MOCK_SPEAKING("speaking"),
    MOCK_WRITING("writing"),
    MOCK_ALL("all");

    private String value;

    MockExamType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. Any other string, including all or Listen, falls
     * through to MOCK_ALL, and a null value makes the string switch throw NullPointerException.
     */
    public static MockExamType getEnumByStr(String value) {
        switch (value) {
            case "listen":
                return MOCK_LISTEN;
            case "read":
                return MOCK_READ;
            case "speaking":
                return MOCK_SPEAKING;
            case "writing":
                return MOCK_WRITING;
        }
        return MOCK_ALL;
    }
}
