/*
 * Holds one list of MyMeasureRecordDataItem entries under the name ability, read and replaced
 * through a plain getter and setter.
 */
package io.dcloud.H58E83894.data.center;

import java.util.List;

public class MyMeasureRecordAbilityData {
    private List<MyMeasureRecordDataItem> ability;

    public List<MyMeasureRecordDataItem> getAbility() {
        return ability;
    }

    public void setAbility(List<MyMeasureRecordDataItem> ability) {
        this.ability = ability;
    }
}
