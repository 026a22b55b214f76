/*
 * Maps the robot's reply. The answer text sits three levels down, under results, then values, then
 * text, and an empty results list leaves nothing to read.
 */
package com.garlario.thlottery.model;

import java.util.List;

/**
 * Answer of the chat robot: {"results":[{"values":{"text":...}}]}.
 */
public class Take {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private ValuesBean values;

        public ValuesBean getValues() {
            return values;
        }

        public static class ValuesBean {
            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
