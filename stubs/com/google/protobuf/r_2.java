// Stand-in for protobuf-lite's GeneratedMessageLite under its minified name (the builder's
// copy-on-write members are protected, so Java cannot reach them): a message with its builder.
package com.google.protobuf;

public abstract class r_2 {
    /** Builder of a message: b is the message being built. */
    public abstract static class a_2<M extends r_2> {
        public M b;

        protected a_2(M message) {
            this.b = message;
        }

        /** Makes b safe to change; messages here are never shared before build. */
        public void r() {
        }

        /** The built message. */
        public M p() {
            return b;
        }
    }
}
