package com.rennoren.jct.stubserver;

/** Server stand-in routes for tasks and submissions, team, rewards, courses (me/task, SharePosterAct, CommercialCollege*). */
class TaskRoutes {

    private final MallState state;

    TaskRoutes(MallServer server) {
        this.state = server.state();
    }
}
