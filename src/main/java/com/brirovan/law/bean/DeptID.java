/*
 * Department list answer: Gson fills data, each Dept pairing a name with the type string MyApp
 * looks up.
 */
package com.brirovan.law.bean;

import java.util.List;

public class DeptID {
    private List<Dept> data;

    public List<Dept> getData() {
        return data;
    }

    public static class Dept {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
