create table sys_dict (dict_name varchar(20), item_value varchar(20), item_name varchar(20));
insert into sys_dict values ('sex', '1', 'M'), ('sex', '2', 'F'), ('status', '1', 'on');
